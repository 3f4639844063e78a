package com.melrivo.block.type;

import com.melrivo.block.Block;
import com.melrivo.location.Vec3D;

/**
 * A block the client was sent as air: not solid.
 */
public class BlockAir extends Block {

    public BlockAir(Vec3D blockPosition) {
        super(blockPosition, false);
    }
}
