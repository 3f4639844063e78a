// Stand-in for the Minecraft server's v1_8_R3 PacketPlayOutMultiBlockChange (v1_12_R1 builds its copy from this file): the server changes several blocks for the client.
package net.minecraft.server.v1_8_R3;

import java.util.List;

public class PacketPlayOutMultiBlockChange {

    private MultiBlockChangeInfo[] b;

    public PacketPlayOutMultiBlockChange(List<MultiBlockChangeInfo> b) {
        this.b = b.toArray(new MultiBlockChangeInfo[0]);
    }

    public static class MultiBlockChangeInfo {

        private final BlockPosition a;
        private final IBlockData c;

        public MultiBlockChangeInfo(BlockPosition a, IBlockData c) {
            this.a = a;
            this.c = c;
        }

        public BlockPosition a() {
            return this.a;
        }

        public IBlockData c() {
            return this.c;
        }
    }
}
