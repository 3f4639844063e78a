// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInSteerVehicle (v1_12_R1 builds its copy from this file): the client steers what it rides.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInSteerVehicle {

    private final float a, b; //Sideways, forward.
    private final boolean c, d; //Jump, unmount.

    public PacketPlayInSteerVehicle(float a, float b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public float a() {
        return this.a;
    }

    public float b() {
        return this.b;
    }

    public boolean c() {
        return this.c;
    }

    public boolean d() {
        return this.d;
    }
}
