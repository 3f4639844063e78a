// Stand-in for the Minecraft server's v1_12_R1 PacketPlayOutMapChunk: the server sends a chunk.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutMapChunk {

    private int a, b; //The chunk's x and z.
    private int c; //The sections sent, a bit each; none unloads the chunk.

    public PacketPlayOutMapChunk(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
