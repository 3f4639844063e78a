/*
 * Runs OUtil through the Harness on each server version and checks what its enable, join, leave,
 * ViaVersion, listener and block methods leave behind. That covers the detected server version,
 * the FML|HS channels, the pipeline handler named after the player, the data and listener
 * collections, and the handshake sent after twenty ticks. It also covers the client version picked
 * from a protocol number, which listeners get which events, and the block changes sent and cached.
 * Each test builds a new Harness, which loads OUtil and registers the global Recorder before any
 * player joins.
 */
package com.melrivo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrivo.block.type.BlockAir;
import com.melrivo.block.type.BlockNormal;
import com.melrivo.data.DataPlayer;
import com.melrivo.enums.ClientVersion;
import com.melrivo.enums.ServerVersion;
import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.PacketEvent;
import com.melrivo.location.Vec3D;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class OUtilTest {

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void enableRegistersTheVersionsListenerAndTheForgeChannels(String version) throws Exception {
        Harness h = new Harness(version, false);
        // getServerVersion is read statically, after the Harness has enabled the plugin, and each
        // parameter must map to its own ServerVersion constant.
        assertEquals(version.equals("1.8") ? ServerVersion.MC108 : ServerVersion.MC112, OUtil.getServerVersion());
        assertTrue(Bukkit.getMessenger().isIncomingChannelRegistered(h.outil, "FML|HS"));
        assertTrue(Bukkit.getMessenger().isOutgoingChannelRegistered(h.outil, "FML|HS"));
        // Protocol 340 is only passed to the connect here; without ViaVersion it does not reach
        // the player's data, as the last assertion shows.
        StandInPlayer player = h.server.connect("Steve", 340);
        assertTrue(player.getChannel().pipeline().names().contains("Steve")); //The version's listener took the join.
        assertNull(h.outil.getDataPlayer(player).getVersion()); //Without ViaVersion there is no hook.
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void joinInjectsAndHandshakesAndLeaveCleansUp(String version) throws Exception {
        Harness h = new Harness(version, false);
        StandInPlayer player = h.server.connect("Steve", 47);
        // The player's handler must be first, ahead of packet_handler, so in Netty's inbound order
        // it sees each client packet before the server's handler does.
        assertEquals(Arrays.asList("Steve", "packet_handler"), player.getChannel().pipeline().names().subList(0, 2));
        // DataPlayer equality compares the wrapped Player by identity, so a new DataPlayer for the
        // same player finds the stored entry.
        assertTrue(h.outil.dataPlayerList.contains(new DataPlayer(player)));
        assertTrue(h.outil.playerListeners.containsKey(player));

        // After 19 ticks nothing has been sent on FML|HS, and the 20th tick sends it, so the
        // handshake waits exactly twenty ticks from the join.
        h.server.tick(19);
        assertNull(player.received.get("FML|HS"));
        h.server.tick(1);
        List<byte[]> handshake = player.received.get("FML|HS");
        // The three messages must match byte for byte and in this order; only the third starts
        // with 2, the discriminator ForgeHandler accepts as a mod list.
        assertEquals(3, handshake.size());
        assertArrayEquals(new byte[] {-2, 0}, handshake.get(0));
        assertArrayEquals(new byte[] {0, 2, 0, 0, 0, 0}, handshake.get(1));
        assertArrayEquals(new byte[] {2, 0, 0, 0, 0}, handshake.get(2));

        // Leaving must undo all three join effects: the data entry, the listener map entry and the
        // pipeline handler.
        h.server.disconnect(player);
        assertFalse(h.outil.dataPlayerList.contains(new DataPlayer(player)));
        assertFalse(h.outil.playerListeners.containsKey(player));
        assertFalse(player.getChannel().pipeline().names().contains("Steve"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void viaVersionsProtocolRangesBecomeClientVersions(String version) throws Exception {
        // ViaVersion is loaded before OUtil, so each joining player's version is set from its
        // protocol number.
        Harness h = new Harness(version, true);
        // Where two rows share a version they are the ends of its range, e.g. 107 and 110 both
        // give MC109, so an off-by-one at either edge fails; 300 lies between the MC110 row (210)
        // and the MC111 row (315) and must give MC108.
        Object[][] table = {{4, ClientVersion.MC107}, {5, ClientVersion.MC107}, {47, ClientVersion.MC108},
            {107, ClientVersion.MC109}, {110, ClientVersion.MC109}, {210, ClientVersion.MC110},
            {315, ClientVersion.MC111}, {316, ClientVersion.MC111}, {335, ClientVersion.MC112},
            {340, ClientVersion.MC112}, {393, ClientVersion.MC113}, {404, ClientVersion.MC113},
            {477, ClientVersion.MC114}, {498, ClientVersion.MC114}, {573, ClientVersion.MC115},
            {578, ClientVersion.MC115}, {735, ClientVersion.MC116}, {754, ClientVersion.MC116},
            {300, ClientVersion.MC108}}; //A protocol of no range: the default.
        for (Object[] row : table) {
            // Each row joins as a new player whose name carries the protocol, so every row gets
            // its own DataPlayer.
            StandInPlayer player = h.server.connect("Player" + row[0], (int) row[0]);
            assertEquals(row[1], h.outil.getDataPlayer(player).getVersion(), "protocol " + row[0]);
        }
    }

    @Test
    void globalListenersSeeEveryPlayerAndPlayerListenersTheirOwn() throws Exception {
        Harness h = new Harness("1.12", false);
        StandInPlayer alice = h.server.connect("Alice", 340);
        StandInPlayer bob = h.server.connect("Bob", 340);
        Recorder alices = new Recorder(alice);
        // Only Alice gets a player listener; Bob has none, so Bob's events reach the global
        // Recorder alone.
        h.outil.addPlayerListener(alice, alices);
        // One chat packet from each player; the global Recorder must count both.
        alice.send(h.nms("PacketPlayInChat", "hi"));
        bob.send(h.nms("PacketPlayInChat", "yo"));
        // The chunk goes to Bob's channel only, yet the last assertion expects Alice's listener to
        // get its ChunkLoadEvent.
        bob.getChannel().writeAndFlush(h.nms("PacketPlayOutMapChunk", 2, 3, 1));

        assertEquals(2, h.global.events(PacketEvent.class).size());
        List<PacketEvent> own = alices.events(PacketEvent.class);
        // Alice's listener must hold her chat alone, not Bob's.
        assertEquals(1, own.size());
        assertEquals(alice, own.get(0).getPlayer());
        assertEquals(1, alices.events(ChunkLoadEvent.class).size()); //Chunk loads go to every player's listeners.
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8", "1.12"})
    void removeBlockAndResetBlockReachTheClientAndTheCache(String version) throws Exception {
        Harness h = new Harness(version, false);
        StandInPlayer player = h.server.connect("Steve", 47);
        // The world holds stone at the target, so resetBlock has a real block to send back.
        h.server.world.getBlockAt(3, 64, 3).setType(Material.STONE);
        Location location = new Location(h.server.world, 3.5, 64, 3.5);
        // The Location lies inside the block at 3.5, 64, 3.5, while Block equality compares exact
        // positions, so OUtil must cache the corner 3, 64, 3.
        Vec3D position = new Vec3D(3, 64, 3);

        h.outil.removeBlock(player, location);
        assertEquals("Air", sentBlockName(player));
        assertTrue(h.outil.getBlocks(player).contains(new BlockAir(position)));
        h.outil.resetBlock(player, location);
        assertEquals("Stone", sentBlockName(player));
        // Block equality for BlockNormal also compares friction, so the cached stone must carry
        // 0.6 exactly.
        assertTrue(h.outil.getBlocks(player).contains(new BlockNormal(position, 0.6F)));
    }

    /**
     * Returns the name of the server block in the next block change that reached the client.
     */
    private static String sentBlockName(StandInPlayer player) throws ReflectiveOperationException {
        // Takes the next outbound message queued on the player's channel; the test expects it to
        // be a block change with a public field named block.
        Object packet = player.getChannel().readOutbound();
        // Reflection reaches the field and its getName method without compiling against a server
        // packet class.
        Object block = packet.getClass().getField("block").get(packet);
        return (String) block.getClass().getMethod("getName").invoke(block);
    }
}
