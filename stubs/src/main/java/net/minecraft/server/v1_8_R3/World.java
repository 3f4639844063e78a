// Stand-in for the Minecraft server's v1_8_R3 World (v1_12_R1 builds its copy from this file): finds entities by id.
package net.minecraft.server.v1_8_R3;

public class World {

    private final org.bukkit.World world; //The Bukkit world this is the handle of.

    public World(org.bukkit.World world) {
        this.world = world;
    }

    public Entity a(int id) {
        for (org.bukkit.entity.Entity entity : this.world.getEntities()) {
            if (entity.getEntityId() == id) {
                return new Entity(id);
            }
        }
        return null;
    }
}
