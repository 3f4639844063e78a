// Stand-in for the Bukkit API (no Minecraft server can be had here): a position in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

    /**
     * The fields are final and there are no setters, unlike Bukkit's Location, whose world,
     * coordinates, yaw and pitch can be changed.
     */
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public int getBlockX() {
        return (int) Math.floor(this.x);
    }

    public int getBlockY() {
        return (int) Math.floor(this.y);
    }

    public int getBlockZ() {
        return (int) Math.floor(this.z);
    }

    public Block getBlock() {
        return this.world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    public Chunk getChunk() {
        return this.world.getChunkAt(getBlockX() >> 4, getBlockZ() >> 4);
    }
}
