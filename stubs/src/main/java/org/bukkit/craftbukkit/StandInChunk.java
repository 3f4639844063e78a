// Stand-in for the Minecraft server (CraftBukkit): one chunk of a StandInWorld, with its chests as tile entities.
package org.bukkit.craftbukkit;

import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;

public class StandInChunk implements Chunk {

    private final StandInWorld world;
    private final int x, z;

    public StandInChunk(StandInWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public int getZ() {
        return this.z;
    }

    @Override
    public boolean isLoaded() {
        return this.world.isChunkLoaded(this.x, this.z);
    }

    @Override
    public BlockState[] getTileEntities() {
        // Only chests come back in this stub, unlike Bukkit, which returns every tile entity in
        // the chunk.
        return this.world.types.entrySet().stream()
                .filter(e -> e.getValue() == Material.CHEST && e.getKey().get(0) >> 4 == this.x && e.getKey().get(2) >> 4 == this.z)
                .map(e -> (Chest) () -> new StandInBlock(this.world, e.getKey()))
                .toArray(BlockState[]::new);
    }
}
