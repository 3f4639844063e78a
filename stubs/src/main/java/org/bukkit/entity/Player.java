// Stand-in for the Bukkit API (no Minecraft server can be had here): a connected player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public interface Player extends Entity {

    String getName();

    World getWorld();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    void sendBlockChange(Location location, Material material, byte data);

    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
