package com.melrivo.block;

import com.melrivo.location.Vec3D;

public abstract class Block {

    public Vec3D blockPosition; //Where the block stands.
    public boolean solid; //Whether a player can stand on the block.

    public Block(Vec3D blockPosition, boolean solid) {
        this.blockPosition = blockPosition;
        this.solid = solid;
    }

    /**
     * Returns the chunk (the 16x16 column) holding this block.
     *
     * @return The block's chunk.
     */
    public Chunk getChunk() {
        return new Chunk((int) Math.floor(this.blockPosition.getX()) >> 4, (int) Math.floor(this.blockPosition.getZ()) >> 4);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((Block) o).blockPosition.equals(this.blockPosition);
    }

    @Override
    public int hashCode() {
        return this.blockPosition.hashCode();
    }
}
