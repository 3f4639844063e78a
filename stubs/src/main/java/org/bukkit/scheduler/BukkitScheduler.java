// Stand-in for the Bukkit API (no Minecraft server can be had here): runs tasks on later server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
