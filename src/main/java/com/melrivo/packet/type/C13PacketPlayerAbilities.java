package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A player's abilities.
 */
public class C13PacketPlayerAbilities extends Packet {

    private final boolean invulnerable; //Whether it takes no damage.
    private final boolean flying; //Whether it flies.
    private final boolean allowFlying; //Whether it may fly.
    private final boolean creativeMode; //Whether it builds at once.
    private final float flySpeed; //Its fly speed.
    private final float walkSpeed; //Its walk speed.

    public C13PacketPlayerAbilities(PacketDirection direction, boolean invulnerable, boolean flying, boolean allowFlying, boolean creativeMode, float flySpeed, float walkSpeed) {
        super(direction);
        this.invulnerable = invulnerable;
        this.flying = flying;
        this.allowFlying = allowFlying;
        this.creativeMode = creativeMode;
        this.flySpeed = flySpeed;
        this.walkSpeed = walkSpeed;
    }

    public boolean isInvulnerable() {
        return this.invulnerable;
    }

    public boolean isFlying() {
        return this.flying;
    }

    public boolean isAllowFlying() {
        return this.allowFlying;
    }

    public boolean isCreativeMode() {
        return this.creativeMode;
    }

    public float getFlySpeed() {
        return this.flySpeed;
    }

    public float getWalkSpeed() {
        return this.walkSpeed;
    }
}
