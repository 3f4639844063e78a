// Stand-in for the Bukkit API (no Minecraft server can be had here): a world of blocks, chunks and entities.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {

    Block getBlockAt(int x, int y, int z);

    Chunk getChunkAt(int x, int z);

    boolean isChunkLoaded(int x, int z);

    List<Entity> getEntities();
}
