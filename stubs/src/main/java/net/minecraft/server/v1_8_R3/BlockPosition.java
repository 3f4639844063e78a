// Stand-in for the Minecraft server's v1_8_R3 BlockPosition (v1_12_R1 builds its copy from this file).
package net.minecraft.server.v1_8_R3;

/**
 * Unlike the server's, equal coordinates don't make equal positions here.
 */
public class BlockPosition {

    public static final BlockPosition ZERO = new BlockPosition(0, 0, 0);
    private final int x, y, z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }
}
