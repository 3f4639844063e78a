package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A player's tick, and in its kinds below, the position, the look or both that it sends.
 */
public class C03PacketPlayer extends Packet {

    protected double x, y, z; //The position, for C04 and C06.
    protected float yaw, pitch; //The look, for C05 and C06.
    protected boolean onGround; //Whether the client says it stands on the ground.

    public C03PacketPlayer(PacketDirection direction, boolean onGround) {
        super(direction);
        this.onGround = onGround;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {

        public C04PacketPlayerPosition(PacketDirection direction, double x, double y, double z, boolean onGround) {
            super(direction, onGround);
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public static class C05PacketPlayerLook extends C03PacketPlayer {

        public C05PacketPlayerLook(PacketDirection direction, float yaw, float pitch, boolean onGround) {
            super(direction, onGround);
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }

    public static class C06PacketPlayerPosLook extends C03PacketPlayer {

        public C06PacketPlayerPosLook(PacketDirection direction, double x, double y, double z, float yaw, float pitch, boolean onGround) {
            super(direction, onGround);
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }
}
