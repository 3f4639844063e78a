// Stand-in for the Minecraft server's v1_8_R3 CraftServer (v1_12_R1 builds its copy from this file):
// a StandInServer whose world and players are of this version.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.StandInWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class CraftServer extends StandInServer {

    @Override
    protected StandInWorld createWorld() {
        return new CraftWorld();
    }

    @Override
    protected StandInPlayer createPlayer(String name, int protocolVersion, int entityId) {
        return new CraftPlayer(name, this.world, protocolVersion, entityId);
    }
}
