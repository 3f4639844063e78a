/*
 * Pairs a packet a client sent with its player for OListener.onPacket; the packet is OUtil's own
 * Packet type, and both values are fixed at construction.
 */
package com.melrivo.event.events;

import com.melrivo.event.Event;
import com.melrivo.packet.Packet;

import org.bukkit.entity.Player;

public class PacketEvent extends Event {

    private final Player player; //The player whose client sent the packet.
    private final Packet packet; //The packet.

    public PacketEvent(Player player, Packet packet) {
        this.player = player;
        this.packet = packet;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Packet getPacket() {
        return this.packet;
    }
}
