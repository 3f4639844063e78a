// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInCustomPayload (v1_12_R1 builds its copy from this file): a plugin message from the client.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInCustomPayload {

    private final String a; //The channel.
    private final PacketDataSerializer b; //The message.

    public PacketPlayInCustomPayload(String a, PacketDataSerializer b) {
        this.a = a;
        this.b = b;
    }

    public String a() {
        return this.a;
    }

    public PacketDataSerializer b() {
        return this.b;
    }
}
