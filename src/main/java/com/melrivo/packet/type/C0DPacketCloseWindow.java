/*
 * Records which window a client closed, by the window id it gives; the id is fixed at construction
 * and read through getWindowId.
 */
package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A player closing a window.
 */
public class C0DPacketCloseWindow extends Packet {

    private final int windowId; //The window closed.

    public C0DPacketCloseWindow(PacketDirection direction, int windowId) {
        super(direction);
        this.windowId = windowId;
    }

    public int getWindowId() {
        return this.windowId;
    }
}
