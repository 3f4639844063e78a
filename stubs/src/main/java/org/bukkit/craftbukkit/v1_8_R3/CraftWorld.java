// Stand-in for the Minecraft server's v1_8_R3 CraftWorld (v1_12_R1 builds its copy from this file):
// a StandInWorld with its server-side handle.
package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.craftbukkit.StandInWorld;

public class CraftWorld extends StandInWorld {

    private final WorldServer handle = new WorldServer(this);

    public WorldServer getHandle() {
        return this.handle;
    }
}
