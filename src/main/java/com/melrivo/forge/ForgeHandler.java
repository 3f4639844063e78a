package com.melrivo.forge;

import com.melrivo.OUtil;
import com.melrivo.event.events.ModEvent;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class ForgeHandler implements PluginMessageListener {

    /**
     * Turns a client's FML|HS mod list into a ModEvent; the handshake's other messages are ignored.
     *
     * @param channel - The channel the message came on.
     * @param player - The player whose client sent it.
     * @param message - The message.
     */
    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        ByteBuf data = Unpooled.wrappedBuffer(message);
        if (data.readByte() != 2) { //Only the mod list (discriminator 2) is read.
            return;
        }
        Map<String, String> mods = new LinkedHashMap<>(); //Each mod's id and version, in the client's order.
        for (int count = readVarInt(data); count > 0; count--) {
            mods.put(readString(data), readString(data));
        }
        OUtil.getInstance().callEvent(new ModEvent(player, mods));
    }

    /**
     * Reads a VarInt: 7 bits a byte, low bits first, the high bit set while more follow.
     *
     * @param data - The message being read.
     * @return The number read.
     */
    private int readVarInt(ByteBuf data) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /**
     * Reads a string: its length in bytes as a VarInt, then its UTF-8 bytes.
     *
     * @param data - The message being read.
     * @return The string read.
     */
    private String readString(ByteBuf data) {
        return data.readCharSequence(readVarInt(data), StandardCharsets.UTF_8).toString();
    }
}
