package com.melrivo.block.type;

import com.melrivo.block.Block;
import com.melrivo.location.Vec3D;

/**
 * A block the client was sent as a cobweb: not solid.
 */
public class BlockWeb extends Block {

    public BlockWeb(Vec3D blockPosition) {
        super(blockPosition, false);
    }
}
