// Stand-in for the Bukkit API (no Minecraft server can be had here): a client is leaving.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    /**
     * Bukkit's constructor also takes the quit message; this stub keeps none.
     */
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
