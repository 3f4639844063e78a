// Stand-in for the Bukkit API (no Minecraft server can be had here): a 16x16 column of a world.
package org.bukkit;

import org.bukkit.block.BlockState;

public interface Chunk {

    int getX();

    int getZ();

    boolean isLoaded();

    BlockState[] getTileEntities();
}
