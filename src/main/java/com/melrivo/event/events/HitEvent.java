/*
 * The event OListener.onHit receives, holding the attacking player and the attacked entity; both
 * are set once in the constructor and are then only read.
 */
package com.melrivo.event.events;

import com.melrivo.event.Event;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class HitEvent extends Event {

    private final Player player; //The player who attacked.
    private final Entity entity; //The entity that was attacked.

    public HitEvent(Player player, Entity entity) {
        this.player = player;
        this.entity = entity;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Entity getEntity() {
        return this.entity;
    }
}
