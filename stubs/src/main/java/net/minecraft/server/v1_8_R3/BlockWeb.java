// Stand-in for the Minecraft server's v1_8_R3 BlockWeb (v1_12_R1 builds its copy from this file): a cobweb.
package net.minecraft.server.v1_8_R3;

public class BlockWeb extends Block {

    public BlockWeb() {
        super("WEB", 0.6F);
    }
}
