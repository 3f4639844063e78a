// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInBlockDig (v1_12_R1 builds its copy from this file): the client digs a block.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInBlockDig {

    private final BlockPosition a;
    private final EnumDirection b;
    private final EnumPlayerDigType c;

    public PacketPlayInBlockDig(BlockPosition a, EnumDirection b, EnumPlayerDigType c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public BlockPosition a() {
        return this.a;
    }

    public EnumDirection b() {
        return this.b;
    }

    public EnumPlayerDigType c() {
        return this.c;
    }

    public enum EnumPlayerDigType {
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        DROP_ALL_ITEMS,
        DROP_ITEM,
        RELEASE_USE_ITEM
    }
}
