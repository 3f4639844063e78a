// Stand-in for the Bukkit API (no Minecraft server can be had here): the server, as plugins see it.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    Messenger getMessenger();

    ConsoleCommandSender getConsoleSender();

    BukkitScheduler getScheduler();
}
