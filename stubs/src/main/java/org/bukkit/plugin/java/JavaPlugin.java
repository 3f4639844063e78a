// Stand-in for the Bukkit API (no Minecraft server can be had here): the base of a plugin's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit's, this can be built outside the plugin class loader.
 */
public abstract class JavaPlugin implements Plugin {

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
