/*
 * Starts a server at the version given as the first argument, or 1.12 with none, loads ViaVersion
 * and OUtil, and gives OUtil a listener that prints each event it raises. One client, Steve, then
 * connects, chats, moves, attacks a spawned entity, gets a block change and a chunk, sends a Forge
 * mod list and leaves. The describe helper prints packets and blocks field by field through
 * reflection.
 */
package com.melrivo.example;

import com.melrivo.OUtil;
import com.melrivo.block.Block;
import com.melrivo.event.OListener;
import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.HitEvent;
import com.melrivo.event.events.ModEvent;
import com.melrivo.event.events.MoveEvent;
import com.melrivo.event.events.PacketEvent;
import com.melrivo.location.Vec3D;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;

/**
 * Plays the server (the stand-in of stubs/) and a plugin built on OUtil that prints each event it gets,
 * while one client joins, plays a little and leaves.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(args.length > 0 ? args[0] : "1.12");
        // Loaded ahead of OUtil, since the client version OUtil stores for a player comes from
        // ViaVersion.
        server.getPluginManager().loadPlugin("ViaVersion");
        OUtil outil = (OUtil) server.getPluginManager().loadPlugin("OUtil");
        outil.addListener(new OListener() {
            @Override
            public void onPacket(PacketEvent event) {
                System.out.println("PacketEvent from " + event.getPlayer().getName() + ": " + describe(event.getPacket()));
            }

            @Override
            public void onMod(ModEvent event) {
                System.out.println("ModEvent from " + event.getPlayer().getName() + ": " + event.getMods());
            }

            @Override
            public void onMove(MoveEvent event) {
                System.out.println("MoveEvent from " + event.getPlayer().getName() + ": " + describe(event.getPacket()));
            }

            @Override
            public void onHit(HitEvent event) {
                System.out.println("HitEvent from " + event.getPlayer().getName() + " on entity " + event.getEntity().getEntityId());
            }

            @Override
            public void onChunkLoad(ChunkLoadEvent event) {
                System.out.println("ChunkLoadEvent for chunk " + event.getX() + ", " + event.getZ());
            }
        });

        StandInPlayer client = server.connect("Steve", 340);
        // Prints null if nothing has set it yet, as a DataPlayer starts without a version.
        System.out.println("Client version OUtil stored for Steve: " + outil.getDataPlayer(client).getVersion());
        // Printed again after the disconnect so the two handler lists can be compared.
        System.out.println("Steve's channel: " + client.getChannel().pipeline().names());
        client.send(server.nms("PacketPlayInChat", "Hello"));
        client.send(server.nms("PacketPlayInFlying$PacketPlayInPosition", 0.5, 64.0, 0.5, true));
        // Attacks a freshly spawned entity by its id; the hit position is null, as only
        // INTERACT_AT uses one.
        client.send(server.nms("PacketPlayInUseEntity", server.world.spawnEntity().getEntityId(), "ATTACK", null));

        client.sendBlockChange(new Location(server.world, 2, 64, 3), Material.STONE, (byte) 0);
        for (Block block : outil.getBlocks(client)) {
            System.out.println("Block OUtil keeps for Steve: " + describe(block));
        }
        // Written on the channel's outbound side, the way a server-to-client packet for chunk 0, 0
        // travels.
        client.getChannel().writeAndFlush(server.nms("PacketPlayOutMapChunk", 0, 0, 1));

        server.tick(20);
        for (byte[] message : client.received.get("FML|HS")) {
            System.out.println("FML|HS message the client got: " + Arrays.toString(message));
        }
        // The first 2 is the discriminator ForgeHandler requires for a mod list, and the second is
        // the count as a one byte VarInt.
        ByteBuf modList = Unpooled.buffer().writeByte(2).writeByte(2); //A mod list of two mods.
        for (String text : new String[] {"FML", "8.0.99.99", "forge", "11.15.1.2318"}) {
            // length() counts chars, which equals the UTF-8 byte count only because these strings
            // are ASCII.
            modList.writeByte(text.length()).writeBytes(text.getBytes(StandardCharsets.UTF_8)); //Short: a one byte VarInt.
        }
        client.send(server.nms("PacketPlayInCustomPayload", "FML|HS", server.nms("PacketDataSerializer", modList)));

        server.disconnect(client);
        System.out.println("Steve's channel after leaving: " + client.getChannel().pipeline().names());
    }

    /**
     * Returns an object's class and the values of its fields.
     *
     * @param object - The object described.
     * @return The description.
     */
    private static String describe(Object object) {
        StringBuilder text = new StringBuilder(object.getClass().getSimpleName()).append(" {");
        try {
            // Walks up to, but not through, Object, so inherited fields such as Packet's direction
            // appear too, and static fields are listed as well.
            for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    // Vec3D has no toString of its own, so it is described recursively; a ByteBuf
                    // is hex dumped from its reader index, which hexDump leaves where it was.
                    text.append(' ').append(field.getName()).append('=').append(value instanceof Vec3D ? describe(value)
                            : value instanceof ByteBuf ? ByteBufUtil.hexDump((ByteBuf) value) : value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return text.append(" }").toString();
    }
}
