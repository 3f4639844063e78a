// Stand-in for the Minecraft server's v1_8_R3 WorldServer (v1_12_R1 builds its copy from this file).
package net.minecraft.server.v1_8_R3;

public class WorldServer extends World {

    public WorldServer(org.bukkit.World world) {
        super(world);
    }
}
