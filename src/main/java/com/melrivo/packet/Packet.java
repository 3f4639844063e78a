package com.melrivo.packet;

import com.melrivo.enums.PacketDirection;

/**
 * A packet of the game, as OUtil hands it to its listeners.
 */
public abstract class Packet {

    private final PacketDirection direction; //Which way the packet travels.

    public Packet(PacketDirection direction) {
        this.direction = direction;
    }

    public PacketDirection getDirection() {
        return this.direction;
    }
}
