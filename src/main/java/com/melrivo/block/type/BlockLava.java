package com.melrivo.block.type;

import com.melrivo.block.Block;
import com.melrivo.location.Vec3D;

/**
 * A block the client was sent as lava: not solid.
 */
public class BlockLava extends Block {

    public BlockLava(Vec3D blockPosition) {
        super(blockPosition, false);
    }
}
