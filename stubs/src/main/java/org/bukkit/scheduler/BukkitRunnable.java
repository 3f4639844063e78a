// Stand-in for the Bukkit API (no Minecraft server can be had here): a task a plugin schedules.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Bukkit throws if this runnable is already scheduled; this stub schedules it again.
     */
    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        return Bukkit.getScheduler().runTaskLater(plugin, this, delay);
    }
}
