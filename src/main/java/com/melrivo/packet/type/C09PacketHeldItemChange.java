package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A player picking a hotbar slot.
 */
public class C09PacketHeldItemChange extends Packet {

    private final int slot; //The slot picked.

    public C09PacketHeldItemChange(PacketDirection direction, int slot) {
        super(direction);
        this.slot = slot;
    }

    public int getSlot() {
        return this.slot;
    }
}
