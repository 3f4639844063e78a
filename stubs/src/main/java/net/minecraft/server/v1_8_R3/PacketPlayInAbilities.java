// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInAbilities (v1_12_R1 builds its copy from this file): the client's abilities.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInAbilities {

    private boolean a, b, c, d; //Invulnerable, flying, may fly, builds at once.
    private float e, f; //Fly speed, walk speed.

    public PacketPlayInAbilities(boolean a, boolean b, boolean c, boolean d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
