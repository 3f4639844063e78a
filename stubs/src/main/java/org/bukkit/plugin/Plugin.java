// Stand-in for the Bukkit API (no Minecraft server can be had here): a loaded plugin.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

    Server getServer();

    void onEnable();

    void onDisable();
}
