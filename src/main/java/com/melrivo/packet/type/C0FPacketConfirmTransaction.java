/*
 * Holds a client's confirmation of a window transaction: the window id and the action number, both
 * fixed at construction.
 */
package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A player confirming a window transaction.
 */
public class C0FPacketConfirmTransaction extends Packet {

    private final int windowId; //The window.
    /**
     * Kept as a short, so action numbers run from -32768 to 32767.
     */
    private final short uid; //The action number.

    public C0FPacketConfirmTransaction(PacketDirection direction, int windowId, short uid) {
        super(direction);
        this.windowId = windowId;
        this.uid = uid;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public short getUid() {
        return this.uid;
    }
}
