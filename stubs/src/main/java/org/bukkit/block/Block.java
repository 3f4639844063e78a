// Stand-in for the Bukkit API (no Minecraft server can be had here): one block of a world.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    Material getType();

    byte getData();

    void setType(Material type);

    void setData(byte data);

    int getX();

    int getY();

    int getZ();
}
