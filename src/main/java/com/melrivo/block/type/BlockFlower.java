package com.melrivo.block.type;

import com.melrivo.block.Block;
import com.melrivo.location.Vec3D;

/**
 * A block the client was sent as a flower or another one block high plant: not solid.
 */
public class BlockFlower extends Block {

    public BlockFlower(Vec3D blockPosition) {
        super(blockPosition, false);
    }
}
