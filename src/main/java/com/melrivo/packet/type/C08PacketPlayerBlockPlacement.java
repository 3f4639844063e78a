package com.melrivo.packet.type;

import com.melrivo.enums.EnumFacing;
import com.melrivo.enums.PacketDirection;
import com.melrivo.location.Vec3D;
import com.melrivo.packet.Packet;

/**
 * A player placing against a block face.
 */
public class C08PacketPlayerBlockPlacement extends Packet {

    private final Vec3D blockPosition; //The block placed against.
    private final EnumFacing facing; //The face placed against.
    private final float facingX; //Where on the face, x.
    private final float facingY; //Where on the face, y.
    private final float facingZ; //Where on the face, z.

    public C08PacketPlayerBlockPlacement(PacketDirection direction, Vec3D blockPosition, EnumFacing facing, float facingX, float facingY, float facingZ) {
        super(direction);
        this.blockPosition = blockPosition;
        this.facing = facing;
        this.facingX = facingX;
        this.facingY = facingY;
        this.facingZ = facingZ;
    }

    public Vec3D getBlockPosition() {
        return this.blockPosition;
    }

    public EnumFacing getFacing() {
        return this.facing;
    }

    public float getFacingX() {
        return this.facingX;
    }

    public float getFacingY() {
        return this.facingY;
    }

    public float getFacingZ() {
        return this.facingZ;
    }
}
