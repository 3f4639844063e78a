// Stand-in for the Minecraft server's v1_12_R1 PacketPlayInUseItem: the client places against a block face.
package net.minecraft.server.v1_12_R1;

public class PacketPlayInUseItem {

    private final BlockPosition a;
    private final EnumDirection b;
    private final float d, e, f; //Where on the face.

    public PacketPlayInUseItem(BlockPosition a, EnumDirection b, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public BlockPosition a() {
        return this.a;
    }

    public EnumDirection b() {
        return this.b;
    }

    public float d() {
        return this.d;
    }

    public float e() {
        return this.e;
    }

    public float f() {
        return this.f;
    }
}
