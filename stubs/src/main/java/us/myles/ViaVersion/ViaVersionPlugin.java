// Stand-in for the ViaVersion plugin: tells the protocol number each player's client announced.
package us.myles.ViaVersion;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import us.myles.ViaVersion.api.ViaAPI;

public class ViaVersionPlugin extends JavaPlugin {

    private static ViaVersionPlugin instance; //The loaded plugin.

    public ViaVersionPlugin() {
        instance = this;
    }

    public static ViaVersionPlugin getInstance() {
        return instance;
    }

    public ViaAPI<Player> getApi() {
        return player -> ((StandInPlayer) player).protocolVersion;
    }
}
