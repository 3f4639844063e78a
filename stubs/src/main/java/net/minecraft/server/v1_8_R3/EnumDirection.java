// Stand-in for the Minecraft server's v1_8_R3 EnumDirection (v1_12_R1 builds its copy from this file): a block face.
package net.minecraft.server.v1_8_R3;

public enum EnumDirection {
    DOWN,
    UP,
    NORTH,
    SOUTH,
    WEST,
    EAST
}
