// Stand-in for the Minecraft server (CraftBukkit): one block of a StandInWorld.
package org.bukkit.craftbukkit;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class StandInBlock implements Block {

    private final StandInWorld world;
    private final List<Integer> position; //x, y, z.

    public StandInBlock(StandInWorld world, List<Integer> position) {
        this.world = world;
        this.position = position;
    }

    @Override
    public Material getType() {
        return this.world.types.getOrDefault(this.position, Material.AIR);
    }

    @Override
    public byte getData() {
        return this.world.data.getOrDefault(this.position, (byte) 0);
    }

    /**
     * This only records the type in the world's map, while CraftBukkit's block also applies
     * physics and updates its neighbours.
     */
    @Override
    public void setType(Material type) {
        this.world.types.put(this.position, type);
    }

    @Override
    public void setData(byte data) {
        this.world.data.put(this.position, data);
    }

    @Override
    public int getX() {
        return this.position.get(0);
    }

    @Override
    public int getY() {
        return this.position.get(1);
    }

    @Override
    public int getZ() {
        return this.position.get(2);
    }
}
