// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInFlying: the client's tick, with its position, its look or both in the nested kinds.
package net.minecraft.server.v1_8_R3;

/**
 * Unlike the server's class, this stub keeps no flags saying whether a packet has a position or a
 * look.
 */
public class PacketPlayInFlying {

    protected double x, y, z;
    protected float yaw, pitch;
    protected boolean f; //On the ground.

    public PacketPlayInFlying(boolean f) {
        this.f = f;
    }

    public double a() {
        return this.x;
    }

    public double b() {
        return this.y;
    }

    public double c() {
        return this.z;
    }

    public float d() {
        return this.yaw;
    }

    public float e() {
        return this.pitch;
    }

    public boolean f() {
        return this.f;
    }

    public static class PacketPlayInPosition extends PacketPlayInFlying {

        public PacketPlayInPosition(double x, double y, double z, boolean f) {
            super(f);
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public static class PacketPlayInLook extends PacketPlayInFlying {

        public PacketPlayInLook(float yaw, float pitch, boolean f) {
            super(f);
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }

    public static class PacketPlayInPositionLook extends PacketPlayInFlying {

        public PacketPlayInPositionLook(double x, double y, double z, float yaw, float pitch, boolean f) {
            super(f);
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }
}
