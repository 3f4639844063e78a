package com.melrivo.block.type;

import com.melrivo.block.Block;
import com.melrivo.location.Vec3D;

/**
 * A block the client was sent as a two blocks high plant: not solid.
 */
public class BlockTallGrass extends Block {

    public BlockTallGrass(Vec3D blockPosition) {
        super(blockPosition, false);
    }
}
