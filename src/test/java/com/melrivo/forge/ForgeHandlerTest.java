/*
 * Sends FML|HS plugin messages from a joined player's client and checks that only a message
 * starting with discriminator 2 becomes a ModEvent with every id and version kept. The messages
 * are built by hand with writeVarInt, so their length prefixes use the same 7-bit, low-first
 * layout ForgeHandler reads.
 */
package com.melrivo.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrivo.Harness;
import com.melrivo.event.events.ModEvent;
import com.melrivo.event.events.PacketEvent;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.craftbukkit.StandInPlayer;
import org.junit.jupiter.api.Test;

class ForgeHandlerTest {

    /**
     * Sends an FML|HS message from the player's client, as the client's plugin message packet.
     */
    private static void sendHandshake(Harness h, StandInPlayer player, ByteBuf message) throws ReflectiveOperationException {
        // The message travels as the client's custom payload packet, so it also passes the
        // player's pipeline handler and counts as a PacketEvent, as the second test checks.
        player.send(h.nms("PacketPlayInCustomPayload", "FML|HS", h.nms("PacketDataSerializer", message)));
    }

    private static ByteBuf writeVarInt(ByteBuf data, int value) {
        // Writes 7 bits per byte, low bits first, with the high bit set while higher bits remain;
        // e.g. 200 gives 0xC8 then 0x01, and the unsigned shift ends a negative value after five
        // bytes.
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            data.writeByte(value & 0x7F | 0x80);
        }
        return data.writeByte(value);
    }

    @Test
    void aClientsModListBecomesAModEvent() throws Exception {
        Harness h = new Harness("1.12", false);
        StandInPlayer player = h.server.connect("Steve", 340);
        Map<String, String> mods = new LinkedHashMap<>();
        mods.put("FML", "8.0.99.99");
        mods.put("jei", String.join("", Collections.nCopies(200, "1"))); //Its length takes a two byte VarInt.
        // Discriminator 2, then the mod count, then each id and version as a VarInt length and its
        // UTF-8 bytes.
        ByteBuf message = writeVarInt(Unpooled.buffer().writeByte(2), mods.size());
        mods.forEach((id, version) -> {
            for (String text : new String[] {id, version}) {
                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                writeVarInt(message, bytes.length).writeBytes(bytes);
            }
        });
        sendHandshake(h, player, message);

        ModEvent event = h.global.events(ModEvent.class).get(0);
        assertSame(player, event.getPlayer());
        // Map equality compares the pairs, not their order.
        assertEquals(mods, event.getMods());
    }

    @Test
    void theHandshakesOtherMessagesAreIgnored() throws Exception {
        Harness h = new Harness("1.12", false);
        StandInPlayer player = h.server.connect("Steve", 340);
        // None starts with 2, so none is read as a mod list; a 2 in the second byte does not
        // count.
        for (byte[] message : new byte[][] {{1, 2}, {-1, 2}, {0, 2, 0, 0, 0, 0}, {3, 0}}) { //Hello, ack, server hello, registry.
            sendHandshake(h, player, Unpooled.wrappedBuffer(message));
        }
        assertEquals(4, h.global.events(PacketEvent.class).size());
        assertTrue(h.global.events(ModEvent.class).isEmpty());
    }
}
