package com.melrivo.event.events;

import com.melrivo.event.Event;
import com.melrivo.packet.type.C03PacketPlayer;

import org.bukkit.entity.Player;

public class MoveEvent extends Event {

    private final Player player; //The player whose client moved.
    private final C03PacketPlayer packet; //The flying packet of the move.

    public MoveEvent(Player player, C03PacketPlayer packet) {
        this.player = player;
        this.packet = packet;
    }

    public Player getPlayer() {
        return this.player;
    }

    public C03PacketPlayer getPacket() {
        return this.packet;
    }
}
