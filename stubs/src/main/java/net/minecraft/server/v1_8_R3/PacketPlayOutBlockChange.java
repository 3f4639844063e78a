// Stand-in for the Minecraft server's v1_8_R3 PacketPlayOutBlockChange (v1_12_R1 builds its copy from this file): the server changes a block for the client.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutBlockChange {

    private BlockPosition a;
    public IBlockData block;

    public PacketPlayOutBlockChange(BlockPosition a, IBlockData block) {
        this.a = a;
        this.block = block;
    }
}
