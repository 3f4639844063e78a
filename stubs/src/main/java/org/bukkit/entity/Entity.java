// Stand-in for the Bukkit API (no Minecraft server can be had here): an entity of a world.
package org.bukkit.entity;

public interface Entity {

    int getEntityId();
}
