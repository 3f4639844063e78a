// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInBlockPlace: the client places against a block face.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInBlockPlace {

    private final BlockPosition b;
    private final int c; //The face: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east.
    private final ItemStack d;
    private final float e, f, g; //Where on the face.

    public PacketPlayInBlockPlace(BlockPosition b, int c, ItemStack d, float e, float f, float g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public BlockPosition a() {
        return this.b;
    }

    public int getFace() {
        return this.c;
    }

    public ItemStack getItemStack() {
        return this.d;
    }

    public float d() {
        return this.e;
    }

    public float e() {
        return this.f;
    }

    public float f() {
        return this.g;
    }
}
