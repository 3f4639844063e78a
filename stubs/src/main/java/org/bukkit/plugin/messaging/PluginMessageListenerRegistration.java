// Stand-in for the Bukkit API (no Minecraft server can be had here): a listener registered on an incoming channel.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public final class PluginMessageListenerRegistration {

    private final Plugin plugin;
    private final String channel;
    private final PluginMessageListener listener;

    /**
     * Unlike Bukkit's, this takes no Messenger and rejects no null argument.
     */
    public PluginMessageListenerRegistration(Plugin plugin, String channel, PluginMessageListener listener) {
        this.plugin = plugin;
        this.channel = channel;
        this.listener = listener;
    }

    public Plugin getPlugin() {
        return this.plugin;
    }

    public String getChannel() {
        return this.channel;
    }

    public PluginMessageListener getListener() {
        return this.listener;
    }
}
