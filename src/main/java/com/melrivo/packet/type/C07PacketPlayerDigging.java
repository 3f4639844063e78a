package com.melrivo.packet.type;

import com.melrivo.enums.EnumFacing;
import com.melrivo.enums.PacketDirection;
import com.melrivo.enums.PlayerDigType;
import com.melrivo.location.Vec3D;
import com.melrivo.packet.Packet;

/**
 * A player digging a block, or dropping or using an item.
 */
public class C07PacketPlayerDigging extends Packet {

    private final Vec3D blockPosition; //The block dug.
    private final EnumFacing facing; //The face dug.
    private final PlayerDigType digType; //What the player does.

    public C07PacketPlayerDigging(PacketDirection direction, Vec3D blockPosition, EnumFacing facing, PlayerDigType digType) {
        super(direction);
        this.blockPosition = blockPosition;
        this.facing = facing;
        this.digType = digType;
    }

    public Vec3D getBlockPosition() {
        return this.blockPosition;
    }

    public EnumFacing getFacing() {
        return this.facing;
    }

    public PlayerDigType getDigType() {
        return this.digType;
    }
}
