// Stand-in for the Minecraft server's v1_8_R3 NetworkManager (v1_12_R1 builds its copy from this file): the player's Netty
// channel, a real EmbeddedChannel, and the "packet_handler" that ends its pipeline and takes the client's packets.
package net.minecraft.server.v1_8_R3;

import io.netty.buffer.ByteBufUtil;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class NetworkManager extends ChannelInboundHandlerAdapter {

    public Channel channel = new EmbeddedChannel();
    private final Player player;

    public NetworkManager(Player player) {
        this.player = player;
        this.channel.pipeline().addLast("packet_handler", this);
    }

    @Override
    public void channelRead(ChannelHandlerContext channelHandlerContext, Object packet) {
        if (packet instanceof PacketPlayInCustomPayload) { //A plugin message: the listeners of its channel get it.
            PacketPlayInCustomPayload payload = (PacketPlayInCustomPayload) packet;
            Bukkit.getMessenger().dispatchIncomingMessage(this.player, payload.a(), ByteBufUtil.getBytes(payload.b()));
        }
    }
}
