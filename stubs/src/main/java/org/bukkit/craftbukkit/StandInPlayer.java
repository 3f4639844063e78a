// Stand-in for the Minecraft server (CraftBukkit), shared by the v1_8_R3 and v1_12_R1 CraftPlayer: a player
// and its client, which sends packets into the player's Netty channel and keeps the plugin messages it gets.
package org.bukkit.craftbukkit;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public abstract class StandInPlayer implements Player {

    private final String name;
    private final World world;
    private final int entityId;
    public final int protocolVersion; //The protocol number the client announced when it connected.
    public final Map<String, List<byte[]>> received = new HashMap<>(); //Plugin messages that reached the client, by channel.
    private ItemStack itemInHand;

    public StandInPlayer(String name, World world, int protocolVersion, int entityId) {
        this.name = name;
        this.world = world;
        this.protocolVersion = protocolVersion;
        this.entityId = entityId;
    }

    /**
     * Returns the player's connection, whose pipeline ends in "packet_handler".
     *
     * @return The player's Netty channel.
     */
    public abstract EmbeddedChannel getChannel();

    /**
     * Sends a packet from the client to the server through the player's channel.
     *
     * @param packet - The server's packet object.
     */
    public void send(Object packet) {
        getChannel().writeInbound(packet);
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("The plugin has not registered the outgoing channel " + channel);
        }
        this.received.computeIfAbsent(channel, c -> new ArrayList<>()).add(message);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public World getWorld() {
        return this.world;
    }

    @Override
    public int getEntityId() {
        return this.entityId;
    }

    @Override
    public ItemStack getItemInHand() {
        return this.itemInHand;
    }

    @Override
    public void setItemInHand(ItemStack item) {
        this.itemInHand = item;
    }
}
