/*
 * Holds a chunk's coordinates and compares chunks by them, so equal coordinates match as hash
 * keys.
 */
package com.melrivo.block;

import java.util.Objects;

public class Chunk {

    /**
     * Block.getChunk floors and then shifts right by 4, so block x -1.5 lands in chunk -1, not 0.
     */
    private final int x, z; //The chunk's coordinates, a block's divided by 16.

    public Chunk(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getZ() {
        return this.z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Chunk && ((Chunk) o).x == this.x && ((Chunk) o).z == this.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.x, this.z);
    }
}
