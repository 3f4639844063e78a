// Stand-in for the Bukkit API (no Minecraft server can be had here): keeps the channels that plugins register
// and hands a client's message to the listeners of its channel.
package org.bukkit.plugin.messaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class StandardMessenger implements Messenger {

    private final List<PluginMessageListenerRegistration> incoming = new ArrayList<>();
    private final Set<List<Object>> outgoing = new HashSet<>(); //Each a plugin and a channel.

    @Override
    public PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        PluginMessageListenerRegistration registration = new PluginMessageListenerRegistration(plugin, channel, listener);
        this.incoming.add(registration);
        return registration;
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        this.outgoing.add(Arrays.asList(plugin, channel));
    }

    @Override
    public boolean isIncomingChannelRegistered(Plugin plugin, String channel) {
        return this.incoming.stream().anyMatch(r -> r.getPlugin() == plugin && r.getChannel().equals(channel));
    }

    @Override
    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return this.outgoing.contains(Arrays.asList(plugin, channel));
    }

    @Override
    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        for (PluginMessageListenerRegistration registration : this.incoming) {
            if (registration.getChannel().equals(channel)) {
                registration.getListener().onPluginMessageReceived(channel, source, message);
            }
        }
    }
}
