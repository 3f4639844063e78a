/*
 * Carries one chat line along with the direction every Packet holds; the line is fixed when the
 * packet is built.
 */
package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

/**
 * A chat line.
 */
public class C01PacketChatMessage extends Packet {

    private final String message; //The line.

    public C01PacketChatMessage(PacketDirection direction, String message) {
        super(direction);
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
