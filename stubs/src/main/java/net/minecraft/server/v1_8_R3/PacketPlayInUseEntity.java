// Stand-in for the Minecraft server's v1_8_R3 PacketPlayInUseEntity: the client attacks or uses an entity.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInUseEntity {

    private final int a; //The entity's id.
    private final EnumEntityUseAction action;
    private final Vec3D c; //Where it was hit, for INTERACT_AT.

    public PacketPlayInUseEntity(int a, EnumEntityUseAction action, Vec3D c) {
        this.a = a;
        this.action = action;
        this.c = c;
    }

    public Entity a(World world) {
        return world.a(this.a);
    }

    public EnumEntityUseAction a() {
        return this.action;
    }

    public Vec3D b() {
        return this.c;
    }

    public enum EnumEntityUseAction {
        INTERACT,
        ATTACK,
        INTERACT_AT
    }
}
