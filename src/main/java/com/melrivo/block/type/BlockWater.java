package com.melrivo.block.type;

import com.melrivo.block.Block;
import com.melrivo.location.Vec3D;

/**
 * A block the client was sent as water: not solid.
 */
public class BlockWater extends Block {

    public BlockWater(Vec3D blockPosition) {
        super(blockPosition, false);
    }
}
