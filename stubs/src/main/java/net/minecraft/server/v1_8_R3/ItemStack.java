// Stand-in for the Minecraft server's v1_8_R3 ItemStack (v1_12_R1 builds its copy from this file): a stack of a block's item.
package net.minecraft.server.v1_8_R3;

public class ItemStack {

    private final Block block;
    public int count;

    public ItemStack(Block block, int count) {
        this.block = block;
        this.count = count;
    }

    public Block getBlock() {
        return this.block;
    }
}
