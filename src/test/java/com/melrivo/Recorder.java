package com.melrivo;

import com.melrivo.event.OListener;
import com.melrivo.event.PlayerListener;
import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.HitEvent;
import com.melrivo.event.events.ModEvent;
import com.melrivo.event.events.MoveEvent;
import com.melrivo.event.events.PacketEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

/**
 * Records every event it gets, as a global listener or as a player's listener.
 */
public class Recorder extends PlayerListener implements OListener {

    /**
     * One list for every event type, so events() keeps the arrival order within each type.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Harness passes null for its global listener; tests pass the player when adding it as that
     * player's listener.
     */
    public Recorder(Player player) {
        super(player);
    }

    /**
     * Returns the events of one type, in the order they came.
     *
     * @param type - The event type.
     * @return The events.
     */
    public <T> List<T> events(Class<T> type) {
        // A new list on every call, so events that come later do not appear in a list taken
        // earlier.
        return this.events.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Override
    public void onPacket(PacketEvent event) {
        this.events.add(event);
    }

    @Override
    public void onMod(ModEvent event) {
        this.events.add(event);
    }

    @Override
    public void onMove(MoveEvent event) {
        this.events.add(event);
    }

    @Override
    public void onHit(HitEvent event) {
        this.events.add(event);
    }

    @Override
    public void onChunkLoad(ChunkLoadEvent event) {
        this.events.add(event);
    }
}
