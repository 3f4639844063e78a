/*
 * Base class for per-player listeners whose handlers are empty, so subclasses override only the
 * events they need; OUtil.callEvent runs them for the event's own player, except chunk loads,
 * which reach every registered player's listeners.
 */
package com.melrivo.event;

import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.HitEvent;
import com.melrivo.event.events.ModEvent;
import com.melrivo.event.events.MoveEvent;
import com.melrivo.event.events.PacketEvent;

import org.bukkit.entity.Player;

public class PlayerListener {

    Player player;

    public PlayerListener(Player player) {
        this.player = player;
    }

    public void onPacket(PacketEvent event) {

    }

    public void onMod(ModEvent event) {

    }

    public void onMove(MoveEvent event) {

    }

    public void onHit(HitEvent event) {

    }

    public void onChunkLoad(ChunkLoadEvent event) {

    }

    public Player getPlayer() {
        return this.player;
    }
}
