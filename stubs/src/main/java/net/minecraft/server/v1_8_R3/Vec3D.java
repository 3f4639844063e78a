// Stand-in for the Minecraft server's v1_8_R3 Vec3D: a point.
package net.minecraft.server.v1_8_R3;

public class Vec3D {

    public final double a, b, c; //x, y, z.

    public Vec3D(double a, double b, double c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
