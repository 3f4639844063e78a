// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInArmAnimation (v1_12_R1 builds its copy from this file): the client swung its arm.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInArmAnimation {
}
