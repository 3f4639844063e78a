// Stand-in for the Minecraft server's v1_8_R3 CraftPlayer (v1_12_R1 builds its copy from this file):
// a StandInPlayer with its server-side handle, which holds the player's connection.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import io.netty.channel.embedded.EmbeddedChannel;

import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutBlockChange;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.StandInPlayer;

public class CraftPlayer extends StandInPlayer {

    private final EntityPlayer handle;

    public CraftPlayer(String name, World world, int protocolVersion, int entityId) {
        super(name, world, protocolVersion, entityId);
        this.handle = new EntityPlayer(entityId, this);
    }

    public EntityPlayer getHandle() {
        return this.handle;
    }

    @Override
    public EmbeddedChannel getChannel() {
        return (EmbeddedChannel) this.handle.playerConnection.networkManager.channel;
    }

    @Override
    public void sendBlockChange(Location location, Material material, byte data) {
        BlockPosition position = new BlockPosition(location.getBlockX(), location.getBlockY(), location.getBlockZ());
        // The data byte is ignored in this stub, unlike CraftBukkit, which sends the block with
        // that data value.
        getChannel().writeAndFlush(new PacketPlayOutBlockChange(position, Block.getByName(material.name())));
    }
}
