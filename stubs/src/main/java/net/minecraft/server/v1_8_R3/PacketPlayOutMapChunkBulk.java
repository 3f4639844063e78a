// Stand-in for the Minecraft server's v1_8_R3 PacketPlayOutMapChunkBulk: the server sends several chunks.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutMapChunkBulk {

    private int[] a, b; //The chunks' x and z.
    private PacketPlayOutMapChunk.ChunkMap[] c;

    public PacketPlayOutMapChunkBulk(int[] a, int[] b, int[] sections) {
        this.a = a;
        this.b = b;
        this.c = new PacketPlayOutMapChunk.ChunkMap[sections.length];
        for (int i = 0; i < sections.length; i++) {
            this.c[i] = new PacketPlayOutMapChunk.ChunkMap(sections[i]);
        }
    }
}
