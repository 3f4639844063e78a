package com.melrivo.block.type;

import com.melrivo.block.Block;
import com.melrivo.location.Vec3D;

/**
 * A solid block the client was sent or placed, with its friction.
 */
public class BlockNormal extends Block {

    public float friction; //How much of its speed a player keeps on the block.

    public BlockNormal(Vec3D blockPosition, float friction) {
        super(blockPosition, true);
        this.friction = friction;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((BlockNormal) o).friction == this.friction;
    }
}
