/*
 * Carries a plugin message: the name of its channel and its data as a Netty ByteBuf.
 */
package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

import io.netty.buffer.ByteBuf;

/**
 * A plugin message.
 */
public class C17PacketCustomPayload extends Packet {

    private final String channel; //The message's channel.
    /**
     * getData hands back this same buffer, so a listener that reads it moves the reader index that
     * later readers see.
     */
    private final ByteBuf data; //The message.

    public C17PacketCustomPayload(PacketDirection direction, String channel, ByteBuf data) {
        super(direction);
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return this.channel;
    }

    public ByteBuf getData() {
        return this.data;
    }
}
