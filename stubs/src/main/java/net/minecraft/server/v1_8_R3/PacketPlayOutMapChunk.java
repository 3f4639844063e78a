// Stand-in for the Minecraft server's v1_8_R3 PacketPlayOutMapChunk: the server sends a chunk.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutMapChunk {

    private int a, b; //The chunk's x and z.
    private ChunkMap c;

    public PacketPlayOutMapChunk(int a, int b, int sections) {
        this.a = a;
        this.b = b;
        this.c = new ChunkMap(sections);
    }

    public static class ChunkMap {

        public int b; //The sections sent, a bit each; none unloads the chunk.

        public ChunkMap() {
        }

        public ChunkMap(int b) {
            this.b = b;
        }
    }
}
