// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInSetCreativeSlot (v1_12_R1 builds its copy from this file): the client set an inventory slot in creative mode.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInSetCreativeSlot {

    private final int slot;
    private final ItemStack b;

    public PacketPlayInSetCreativeSlot(int slot, ItemStack b) {
        this.slot = slot;
        this.b = b;
    }

    public int a() {
        return this.slot;
    }

    public ItemStack getItemStack() {
        return this.b;
    }
}
