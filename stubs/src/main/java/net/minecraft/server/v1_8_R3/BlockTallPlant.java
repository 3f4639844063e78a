// Stand-in for the Minecraft server's v1_8_R3 BlockTallPlant (v1_12_R1 builds its copy from this file): a plant two blocks high.
package net.minecraft.server.v1_8_R3;

public class BlockTallPlant extends BlockPlant {

    public BlockTallPlant() {
        super("DOUBLE_PLANT");
    }
}
