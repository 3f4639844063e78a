// Stand-in for the Minecraft server's v1_8_R3 IBlockData (v1_12_R1 builds its copy from this file): a block in one of its states.
package net.minecraft.server.v1_8_R3;

public interface IBlockData {

    Block getBlock();
}
