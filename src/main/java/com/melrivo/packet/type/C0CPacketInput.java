/*
 * Holds the steering a client sends while riding: strafe and forward amounts and the jump and
 * sneak flags, all fixed at construction and read through getters.
 */
package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A player steering what it rides.
 */
public class C0CPacketInput extends Packet {

    private final float strafeSpeed; //Sideways.
    private final float forwardSpeed; //Forward.
    private final boolean jumping; //Whether it jumps.
    private final boolean sneaking; //Whether it sneaks to get off.

    /**
     * Each value is stored unchanged, and nothing here limits the speeds' range.
     */
    public C0CPacketInput(PacketDirection direction, float strafeSpeed, float forwardSpeed, boolean jumping, boolean sneaking) {
        super(direction);
        this.strafeSpeed = strafeSpeed;
        this.forwardSpeed = forwardSpeed;
        this.jumping = jumping;
        this.sneaking = sneaking;
    }

    public float getStrafeSpeed() {
        return this.strafeSpeed;
    }

    public float getForwardSpeed() {
        return this.forwardSpeed;
    }

    public boolean isJumping() {
        return this.jumping;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }
}
