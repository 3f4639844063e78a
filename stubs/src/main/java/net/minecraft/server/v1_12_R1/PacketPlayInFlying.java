// Stand-in for the Minecraft server's v1_12_R1 PacketPlayInFlying: the client's tick, with its position, its look or both in the nested kinds.
package net.minecraft.server.v1_12_R1;

public class PacketPlayInFlying {

    protected double x, y, z;
    protected float yaw, pitch;
    protected boolean f, hasPos, hasLook; //On the ground, and what the packet holds.

    /**
     * The server's packet gets these values by reading the client's bytes; this stub sets them
     * only through its constructors and reads nothing.
     */
    public PacketPlayInFlying(boolean f) {
        this.f = f;
    }

    public double a(double x) {
        return this.hasPos ? this.x : x;
    }

    public double b(double y) {
        return this.hasPos ? this.y : y;
    }

    public double c(double z) {
        return this.hasPos ? this.z : z;
    }

    public float a(float yaw) {
        return this.hasLook ? this.yaw : yaw;
    }

    public float b(float pitch) {
        return this.hasLook ? this.pitch : pitch;
    }

    public boolean a() {
        return this.f;
    }

    public static class PacketPlayInPosition extends PacketPlayInFlying {

        public PacketPlayInPosition(double x, double y, double z, boolean f) {
            super(f);
            this.x = x;
            this.y = y;
            this.z = z;
            this.hasPos = true;
        }
    }

    public static class PacketPlayInLook extends PacketPlayInFlying {

        public PacketPlayInLook(float yaw, float pitch, boolean f) {
            super(f);
            this.yaw = yaw;
            this.pitch = pitch;
            this.hasLook = true;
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
            this.hasPos = true;
            this.hasLook = true;
        }
    }
}
