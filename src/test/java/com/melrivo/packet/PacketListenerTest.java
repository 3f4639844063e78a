/*
 * Feeds client packets, and server block and chunk packets, through a joined player's channel on
 * each server version and checks what OUtil's packet handling produces. It expects one PacketEvent
 * per client packet, converted to OUtil's packet types, plus HitEvents for attacks, MoveEvents for
 * flying packets, and a per-player block cache built from placements, block changes and chunk
 * loads. Packets are built by name through Harness.nms, so the same test code covers both
 * versions; where the classes differ, as for placing, the placement helper picks the class. Cached
 * blocks are compared with Block equality, which checks class, exact position and, for
 * BlockNormal, friction.
 */
package com.melrivo.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrivo.Harness;
import com.melrivo.Recorder;
import com.melrivo.block.Block;
import com.melrivo.block.type.BlockAir;
import com.melrivo.block.type.BlockFlower;
import com.melrivo.block.type.BlockLava;
import com.melrivo.block.type.BlockNormal;
import com.melrivo.block.type.BlockTallGrass;
import com.melrivo.block.type.BlockWater;
import com.melrivo.block.type.BlockWeb;
import com.melrivo.enums.EntityUseAction;
import com.melrivo.enums.EnumFacing;
import com.melrivo.enums.PacketDirection;
import com.melrivo.enums.PlayerDigType;
import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.HitEvent;
import com.melrivo.event.events.MoveEvent;
import com.melrivo.event.events.PacketEvent;
import com.melrivo.location.Vec3D;
import com.melrivo.packet.type.C01PacketChatMessage;
import com.melrivo.packet.type.C02PacketUseEntity;
import com.melrivo.packet.type.C03PacketPlayer;
import com.melrivo.packet.type.C07PacketPlayerDigging;
import com.melrivo.packet.type.C08PacketPlayerBlockPlacement;
import com.melrivo.packet.type.C09PacketHeldItemChange;
import com.melrivo.packet.type.C0APacketAnimation;
import com.melrivo.packet.type.C0CPacketInput;
import com.melrivo.packet.type.C0DPacketCloseWindow;
import com.melrivo.packet.type.C0FPacketConfirmTransaction;
import com.melrivo.packet.type.C10PacketCreativeInventoryAction;
import com.melrivo.packet.type.C13PacketPlayerAbilities;
import com.melrivo.packet.type.C17PacketCustomPayload;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class PacketListenerTest {

    /**
     * DIRECTIONS[3] is SOUTH, matching the order of the facings array used further down.
     */
    private static final String[] DIRECTIONS = {"DOWN", "UP", "NORTH", "SOUTH", "WEST", "EAST"}; //By ordinal.

    /**
     * Returns the client's packet placing against a face of the block at x, y, z.
     */
    private static Object placement(Harness h, String version, int x, int y, int z, int face) throws ReflectiveOperationException {
        Object position = h.nms("BlockPosition", x, y, z);
        // 1.8 sends the face as a number with a null item, 1.12 as a direction name; both carry
        // the cursor 0.5, 1, 0.25 on the face.
        return version.equals("1.8") ? h.nms("PacketPlayInBlockPlace", position, face, null, 0.5F, 1F, 0.25F)
                : h.nms("PacketPlayInUseItem", position, DIRECTIONS[face], 0.5F, 1F, 0.25F);
    }

    @SuppressWarnings("unchecked")
    private static <T> T packet(List<PacketEvent> events, int index) {
        // The caller picks the type by the event's index, so a wrong index fails with
        // ClassCastException at the caller's assignment.
        return (T) events.get(index).getPacket();
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void clientPacketsBecomePacketEventsWithTheirValues(String version) throws Exception {
        Harness h = new Harness(version, false);
        StandInPlayer player = h.server.connect("Steve", 47);
        Recorder own = new Recorder(player);
        // A player listener is added so the test can check it gets exactly what the global
        // Recorder gets.
        h.outil.addPlayerListener(player, own);
        // A spawned entity gives an id the world knows, so the attack can become a HitEvent.
        Entity zombie = h.server.world.spawnEntity();
        // Seventeen packets, each converted to an OUtil packet type; the send order fixes each
        // event's index read below.
        player.send(h.nms("PacketPlayInChat", "hi"));
        // ATTACK carries no hit vector; INTERACT_AT on the next line carries one.
        player.send(h.nms("PacketPlayInUseEntity", zombie.getEntityId(), "ATTACK", null));
        player.send(h.nms("PacketPlayInUseEntity", zombie.getEntityId(), "INTERACT_AT", h.nms("Vec3D", 0.5, 1.0, 0.25)));
        player.send(h.nms("PacketPlayInFlying", true));
        player.send(h.nms("PacketPlayInFlying$PacketPlayInPosition", 1.0, 2.0, 3.0, false));
        player.send(h.nms("PacketPlayInFlying$PacketPlayInLook", 90F, 45F, true));
        player.send(h.nms("PacketPlayInFlying$PacketPlayInPositionLook", 4.0, 5.0, 6.0, 10F, 20F, false));
        player.send(h.nms("PacketPlayInBlockDig", h.nms("BlockPosition", 1, 2, 3), "UP", "STOP_DESTROY_BLOCK"));
        player.send(placement(h, version, 7, 8, 9, 3));
        player.send(h.nms("PacketPlayInHeldItemSlot", 4));
        player.send(h.nms("PacketPlayInArmAnimation"));
        player.send(h.nms("PacketPlayInSteerVehicle", 0.5F, -1F, true, false));
        player.send(h.nms("PacketPlayInCloseWindow", 3));
        player.send(h.nms("PacketPlayInTransaction", 2, (short) 7));
        player.send(h.nms("PacketPlayInSetCreativeSlot", 36, h.nms("ItemStack", h.nms("Block", "STONE", 0.6F), 5)));
        player.send(h.nms("PacketPlayInAbilities", true, false, true, false, 0.05F, 0.1F));
        player.send(h.nms("PacketPlayInCustomPayload", "MC|Brand", h.nms("PacketDataSerializer", Unpooled.wrappedBuffer(new byte[] {1, 2}))));

        List<PacketEvent> events = h.global.events(PacketEvent.class);
        // Every packet is Steve's, so his listener's list must equal the global one, in the same
        // order.
        assertEquals(events, own.events(PacketEvent.class));
        assertEquals(17, events.size());
        events.forEach(event -> assertSame(player, event.getPlayer()));
        // Every packet here came from the client, so its direction is SERVER.
        events.forEach(event -> assertEquals(PacketDirection.SERVER, event.getPacket().getDirection()));
        assertEquals("hi", ((C01PacketChatMessage) packet(events, 0)).getMessage());
        C02PacketUseEntity attack = packet(events, 1);
        assertEquals(zombie.getEntityId(), attack.getEntityID());
        assertEquals(EntityUseAction.ATTACK, attack.getAction());
        C02PacketUseEntity interact = packet(events, 2);
        assertEquals(EntityUseAction.INTERACT_AT, interact.getAction());
        assertEquals(new Vec3D(0.5, 1.0, 0.25), interact.getHitVec());
        List<HitEvent> hits = h.global.events(HitEvent.class);
        assertEquals(1, hits.size()); //The attack, not the interaction.
        assertSame(zombie, hits.get(0).getEntity());

        C03PacketPlayer flying = packet(events, 3);
        // The bare flying packet carries only onGround; its position and look keep Java's zero
        // defaults.
        assertTrue(flying.isOnGround());
        C03PacketPlayer.C04PacketPlayerPosition position = packet(events, 4);
        assertEquals(Arrays.asList(1.0, 2.0, 3.0, false), Arrays.asList(position.getX(), position.getY(), position.getZ(), position.isOnGround()));
        C03PacketPlayer.C05PacketPlayerLook look = packet(events, 5);
        assertEquals(Arrays.asList(90F, 45F, true), Arrays.asList(look.getYaw(), look.getPitch(), look.isOnGround()));
        C03PacketPlayer.C06PacketPlayerPosLook posLook = packet(events, 6);
        assertEquals(Arrays.asList(4.0, 5.0, 6.0, 10F, 20F, false), Arrays.asList(posLook.getX(), posLook.getY(), posLook.getZ(),
                posLook.getYaw(), posLook.getPitch(), posLook.isOnGround()));
        List<MoveEvent> moves = h.global.events(MoveEvent.class);
        // All four flying kinds give a MoveEvent, and the last holds the same packet object as its
        // PacketEvent.
        assertEquals(4, moves.size());
        assertSame(posLook, moves.get(3).getPacket());

        C07PacketPlayerDigging digging = packet(events, 7);
        // The BlockPosition becomes a Vec3D with the same integer coordinates.
        assertEquals(new Vec3D(1, 2, 3), digging.getBlockPosition());
        assertEquals(EnumFacing.UP, digging.getFacing());
        assertEquals(PlayerDigType.STOP_DESTROY_BLOCK, digging.getDigType());
        C08PacketPlayerBlockPlacement placement = packet(events, 8);
        assertEquals(new Vec3D(7, 8, 9), placement.getBlockPosition());
        // Face 3 given to placement must come back as SOUTH on both versions.
        assertEquals(EnumFacing.SOUTH, placement.getFacing());
        assertEquals(Arrays.asList(0.5F, 1F, 0.25F), Arrays.asList(placement.getFacingX(), placement.getFacingY(), placement.getFacingZ()));
        assertEquals(4, ((C09PacketHeldItemChange) packet(events, 9)).getSlot());
        assertTrue(packet(events, 10) instanceof C0APacketAnimation);
        C0CPacketInput input = packet(events, 11);
        assertEquals(Arrays.asList(0.5F, -1F, true, false), Arrays.asList(input.getStrafeSpeed(), input.getForwardSpeed(), input.isJumping(), input.isSneaking()));
        assertEquals(3, ((C0DPacketCloseWindow) packet(events, 12)).getWindowId());
        C0FPacketConfirmTransaction transaction = packet(events, 13);
        assertEquals(Arrays.asList(2, (short) 7), Arrays.asList(transaction.getWindowId(), transaction.getUid()));
        C10PacketCreativeInventoryAction creative = packet(events, 14);
        ItemStack item = creative.getItem();
        // The server item must become a Bukkit ItemStack with the same type and amount.
        assertEquals(Arrays.asList(36, Material.STONE, 5), Arrays.asList(creative.getSlot(), item.getType(), item.getAmount()));
        C13PacketPlayerAbilities abilities = packet(events, 15);
        assertEquals(Arrays.asList(true, false, true, false, 0.05F, 0.1F), Arrays.asList(abilities.isInvulnerable(), abilities.isFlying(),
                abilities.isAllowFlying(), abilities.isCreativeMode(), abilities.getFlySpeed(), abilities.getWalkSpeed()));
        C17PacketCustomPayload payload = packet(events, 16);
        assertEquals("MC|Brand", payload.getChannel());
        // ByteBuf equality compares readable bytes, so the payload must hold exactly the two bytes
        // sent.
        assertEquals(Unpooled.wrappedBuffer(new byte[] {1, 2}), payload.getData());
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void useOfAnEntityTheWorldLacksReportsEntityMinus25(String version) throws Exception {
        Harness h = new Harness(version, false);
        StandInPlayer player = h.server.connect("Steve", 340);
        // Entity id 999 is not in the world; the packet must still give a PacketEvent, reporting
        // -25, but no HitEvent.
        player.send(h.nms("PacketPlayInUseEntity", 999, "ATTACK", null));
        assertEquals(-25, ((C02PacketUseEntity) packet(h.global.events(PacketEvent.class), 0)).getEntityID());
        assertTrue(h.global.events(HitEvent.class).isEmpty());
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void placingAgainstAFaceRecordsTheNeighbourWithTheItemsFriction(String version) throws Exception {
        Harness h = new Harness(version, false);
        StandInPlayer player = h.server.connect("Steve", 47);
        // Each row is the neighbour's offset for that face, indexed like DIRECTIONS; e.g. placing
        // on face 0 (DOWN) of 0, 64, 0 records 0, 63, 0.
        int[][] offsets = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}}; //By face.
        EnumFacing[] facings = {EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST};
        Material[] items = {Material.SLIME_BLOCK, Material.ICE, Material.PACKED_ICE, Material.FROSTED_ICE, Material.WOOD_STAIRS, Material.STEP};
        // Paired by index with items: slime 0.8, the three ices 0.98, stairs and step 0.6.
        float[] frictions = {0.8F, 0.98F, 0.98F, 0.98F, 0.6F, 0.6F};
        List<Block> expected = new ArrayList<>();
        for (int face = 0; face < 6; face++) {
            for (int i = 0; i < items.length; i++) {
                player.setItemInHand(new ItemStack(items[i]));
                // x comes from the face and z from the item, so no two placements share a cell;
                // e.g. face 2 with item 3 targets 20, 64, 30 and expects 20, 64, 29 with 0.98.
                player.send(placement(h, version, face * 10, 64, i * 10, face));
                int[] offset = offsets[face];
                expected.add(new BlockNormal(new Vec3D(face * 10 + offset[0], 64 + offset[1], i * 10 + offset[2]), frictions[i]));
            }
        }
        player.setItemInHand(new ItemStack(Material.DIAMOND)); //Not a block: nothing is placed.
        player.send(placement(h, version, 0, 64, 0, 1));
        // The cache must hold the 36 placed blocks in send order and nothing for the diamond.
        assertEquals(expected, h.outil.getBlocks(player));
        List<PacketEvent> events = h.global.events(PacketEvent.class);
        for (int face = 0; face < 6; face++) {
            // The first placement of each face is event face * 6, since every placement, accepted
            // or not, gives one PacketEvent.
            assertEquals(facings[face], ((C08PacketPlayerBlockPlacement) packet(events, face * items.length)).getFacing());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void blockChangesRecordEachKindOnce(String version) throws Exception {
        Harness h = new Harness(version, false);
        StandInPlayer player = h.server.connect("Steve", 47);
        // One block of each kind; the ice becomes a BlockNormal, and its friction 0.98 is checked
        // at the end.
        Object[] blocks = {h.nms("BlockAir"), h.nms("BlockTallPlant"), h.nms("BlockPlant", "YELLOW_FLOWER"), h.nms("BlockWeb"),
            h.nms("Block", "LAVA", 0.6F), h.nms("Block", "WATER", 0.6F), h.nms("Block", "ICE", 0.98F)};
        List<Object> infos = new ArrayList<>();
        for (int x = 0; x < blocks.length; x++) { //z 0 by block changes, z 1 by a multi block change.
            // Each change is sent twice, and the cache must keep only one block per position.
            player.getChannel().writeAndFlush(h.nms("PacketPlayOutBlockChange", h.nms("BlockPosition", x, 64, 0), blocks[x]));
            player.getChannel().writeAndFlush(h.nms("PacketPlayOutBlockChange", h.nms("BlockPosition", x, 64, 0), blocks[x]));
            // The same kinds, at z 1, go into one multi block change, which is also sent twice.
            infos.add(h.nms("PacketPlayOutMultiBlockChange$MultiBlockChangeInfo", h.nms("BlockPosition", x, 64, 1), blocks[x]));
        }
        player.getChannel().writeAndFlush(h.nms("PacketPlayOutMultiBlockChange", infos));
        player.getChannel().writeAndFlush(h.nms("PacketPlayOutMultiBlockChange", infos));

        Class<?>[] kinds = {BlockAir.class, BlockTallGrass.class, BlockFlower.class, BlockWeb.class, BlockLava.class, BlockWater.class, BlockNormal.class};
        List<Block> cached = h.outil.getBlocks(player);
        // Seven kinds in two rows of z give 14; the repeats add nothing, because Block equality
        // matches them.
        assertEquals(14, cached.size());
        for (int i = 0; i < cached.size(); i++) {
            assertEquals(kinds[i % 7], cached.get(i).getClass());
            // Index i maps to x = i % 7 and z = i / 7, so the cache keeps first-seen order; e.g. i
            // 9 is the flower at 2, 64, 1.
            assertEquals(new Vec3D(i % 7, 64, i / 7), cached.get(i).blockPosition);
        }
        assertEquals(0.98F, ((BlockNormal) cached.get(13)).friction);
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void chunksWithDataLoadAndChunksWithoutDropOnlyTheirBlocks(String version) throws Exception {
        Harness h = new Harness(version, false);
        StandInPlayer player = h.server.connect("Steve", 47);
        Object stone = h.nms("Block", "STONE", 0.6F);
        // x >> 4 puts 1, -1 and 17 in chunks 0, -1 and 1, with z 1 in chunk row 0.
        for (int x : new int[] {1, -1, 17}) { //In chunks 0, -1 and 1.
            player.getChannel().writeAndFlush(h.nms("PacketPlayOutBlockChange", h.nms("BlockPosition", x, 64, 1), stone));
        }
        // The chunk at 0, 0, sent with last argument 0, fires no ChunkLoadEvent and drops only the
        // cached block at x 1.
        player.getChannel().writeAndFlush(h.nms("PacketPlayOutMapChunk", 0, 0, 0));
        assertEquals(Arrays.asList(new BlockNormal(new Vec3D(-1, 64, 1), 0.6F), new BlockNormal(new Vec3D(17, 64, 1), 0.6F)),
                h.outil.getBlocks(player));
        // With last argument 1, the chunk at 5, -3 fires the first ChunkLoadEvent and leaves the
        // cache alone, since no cached block lies in it.
        player.getChannel().writeAndFlush(h.nms("PacketPlayOutMapChunk", 5, -3, 1));
        assertEquals(2, h.outil.getBlocks(player).size());
        List<ChunkLoadEvent> loads = h.global.events(ChunkLoadEvent.class);
        assertEquals(Arrays.asList(5, -3), Arrays.asList(loads.get(0).getX(), loads.get(0).getZ()));

        if (version.equals("1.8")) { //The same through a chunk bulk.
            // Chunks 1, 0 and 7, 8 with last values 0 and 1: the first drops the block at x 17,
            // the second fires the next load event.
            player.getChannel().writeAndFlush(h.nms("PacketPlayOutMapChunkBulk", new int[] {1, 7}, new int[] {0, 8}, new int[] {0, 1}));
            assertEquals(Arrays.asList(new BlockNormal(new Vec3D(-1, 64, 1), 0.6F)), h.outil.getBlocks(player));
            loads = h.global.events(ChunkLoadEvent.class);
            assertEquals(Arrays.asList(7, 8), Arrays.asList(loads.get(1).getX(), loads.get(1).getZ()));
        }
    }
}
