// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInChat (v1_12_R1 builds its copy from this file): a chat line from the client.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInChat {

    private final String a;

    public PacketPlayInChat(String a) {
        this.a = a;
    }

    public String a() {
        return this.a;
    }
}
