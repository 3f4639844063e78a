package com.melrivo.event.events;

import com.melrivo.event.Event;

public class ChunkLoadEvent extends Event {

    private final int x, z; //The coordinates of the chunk a client was sent.

    public ChunkLoadEvent(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getZ() {
        return this.z;
    }
}
