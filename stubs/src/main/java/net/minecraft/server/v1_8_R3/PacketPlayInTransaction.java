// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInTransaction (v1_12_R1 builds its copy from this file): the client confirms a window transaction.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInTransaction {

    private final int a; //The window.
    private final short b; //The action number.

    public PacketPlayInTransaction(int a, short b) {
        this.a = a;
        this.b = b;
    }

    public int a() {
        return this.a;
    }

    public short b() {
        return this.b;
    }
}
