// Stand-in for the Bukkit API (no Minecraft server can be had here): receives a plugin channel's messages.
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

public interface PluginMessageListener {

    void onPluginMessageReceived(String channel, Player player, byte[] message);
}
