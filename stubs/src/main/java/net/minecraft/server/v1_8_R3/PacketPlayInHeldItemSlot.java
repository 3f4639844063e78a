// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInHeldItemSlot (v1_12_R1 builds its copy from this file): the client picked a hotbar slot.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInHeldItemSlot {

    private final int itemInHandIndex;

    public PacketPlayInHeldItemSlot(int itemInHandIndex) {
        this.itemInHandIndex = itemInHandIndex;
    }

    public int a() {
        return this.itemInHandIndex;
    }
}
