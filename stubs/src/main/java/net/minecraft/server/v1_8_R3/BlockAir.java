// Stand-in for the Minecraft server's v1_8_R3 BlockAir (v1_12_R1 builds its copy from this file).
package net.minecraft.server.v1_8_R3;

public class BlockAir extends Block {

    public BlockAir() {
        super("AIR", 0.6F);
    }
}
