// Stand-in for the Minecraft server's v1_8_R3 PacketDataSerializer (v1_12_R1 builds its copy from this file): a packet's
// data, a Netty ByteBuf holding a copy of the given bytes.
package net.minecraft.server.v1_8_R3;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class PacketDataSerializer extends UnpooledHeapByteBuf {

    public PacketDataSerializer(ByteBuf data) {
        super(UnpooledByteBufAllocator.DEFAULT, ByteBufUtil.getBytes(data), Integer.MAX_VALUE);
    }
}
