// Stand-in for the Minecraft server (CraftBukkit), shared by the v1_8_R3 and v1_12_R1 CraftWorld: blocks by
// position (air where none was set), their data, entities with ids, and the loaded chunks; getting a chunk loads it,
// as on the server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public abstract class StandInWorld implements World {

    final Map<List<Integer>, Material> types = new HashMap<>(); //Block types by x, y, z.
    final Map<List<Integer>, Byte> data = new HashMap<>(); //Block data by x, y, z.
    final Set<List<Integer>> loadedChunks = new HashSet<>(); //Loaded chunks by x, z.
    private final List<Entity> entities = new ArrayList<>();
    private int lastEntityId;

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(this, Arrays.asList(x, y, z));
    }

    @Override
    public Chunk getChunkAt(int x, int z) {
        loadChunk(x, z);
        return new StandInChunk(this, x, z);
    }

    @Override
    public boolean isChunkLoaded(int x, int z) {
        return this.loadedChunks.contains(Arrays.asList(x, z));
    }

    /**
     * Gives the world's own list, unlike the server, which builds a new list on each call.
     */
    @Override
    public List<Entity> getEntities() {
        return this.entities;
    }

    public void loadChunk(int x, int z) {
        this.loadedChunks.add(Arrays.asList(x, z));
    }

    public int nextEntityId() {
        return ++this.lastEntityId;
    }

    /**
     * Adds an entity with a new id to the world.
     *
     * @return The new entity.
     */
    public Entity spawnEntity() {
        int id = nextEntityId();
        Entity entity = () -> id;
        this.entities.add(entity);
        return entity;
    }
}
