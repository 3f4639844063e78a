// Stand-in for the Bukkit API (no Minecraft server can be had here): a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
