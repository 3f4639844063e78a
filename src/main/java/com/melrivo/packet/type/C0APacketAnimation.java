/*
 * Marks an arm swing and carries only the direction every Packet holds.
 */
package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A player swinging its arm.
 */
public class C0APacketAnimation extends Packet {

    public C0APacketAnimation(PacketDirection direction) {
        super(direction);
    }
}
