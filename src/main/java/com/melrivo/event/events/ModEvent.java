package com.melrivo.event.events;

import com.melrivo.event.Event;

import java.util.Map;

import org.bukkit.entity.Player;

public class ModEvent extends Event {

    private final Player player; //The player whose client sent its mod list.
    private final Map<String, String> mods; //Each mod's id and version.

    public ModEvent(Player player, Map<String, String> mods) {
        this.player = player;
        this.mods = mods;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Map<String, String> getMods() {
        return this.mods;
    }
}
