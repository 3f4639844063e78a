// Stand-in for the Minecraft server's v1_8_R3 Entity (v1_12_R1 builds its copy from this file).
package net.minecraft.server.v1_8_R3;

public class Entity {

    private final int id;

    public Entity(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
