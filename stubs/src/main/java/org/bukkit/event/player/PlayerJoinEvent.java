// Stand-in for the Bukkit API (no Minecraft server can be had here): a client has connected.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    /**
     * Bukkit's constructor also takes the join message; this stub keeps none.
     */
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
