package com.melrivo.packet.type;

import com.melrivo.enums.EntityUseAction;
import com.melrivo.enums.PacketDirection;
import com.melrivo.location.Vec3D;
import com.melrivo.packet.Packet;

/**
 * An attack on an entity, or a use of it.
 */
public class C02PacketUseEntity extends Packet {

    private final int entityID; //The entity's id.
    private final EntityUseAction action; //What was done to it.
    private final Vec3D hitVec; //Where it was hit, for INTERACT_AT.

    public C02PacketUseEntity(PacketDirection direction, int entityID, EntityUseAction action, Vec3D hitVec) {
        super(direction);
        this.entityID = entityID;
        this.action = action;
        this.hitVec = hitVec;
    }

    public int getEntityID() {
        return this.entityID;
    }

    public EntityUseAction getAction() {
        return this.action;
    }

    public Vec3D getHitVec() {
        return this.hitVec;
    }
}
