// Stand-in for the Minecraft server's v1_8_R3 BlockPlant (v1_12_R1 builds its copy from this file): a plant one block high.
package net.minecraft.server.v1_8_R3;

public class BlockPlant extends Block {

    public BlockPlant(String name) {
        super(name, 0.6F);
    }
}
