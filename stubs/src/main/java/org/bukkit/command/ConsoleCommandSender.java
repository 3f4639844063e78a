// Stand-in for the Bukkit API (no Minecraft server can be had here): the server console.
package org.bukkit.command;

public interface ConsoleCommandSender {

    void sendMessage(String message);
}
