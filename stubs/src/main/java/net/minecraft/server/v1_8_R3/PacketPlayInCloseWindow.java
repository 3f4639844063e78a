// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInCloseWindow (v1_12_R1 builds its copy from this file): the client closed a window.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInCloseWindow {

    private int id;

    public PacketPlayInCloseWindow(int id) {
        this.id = id;
    }
}
