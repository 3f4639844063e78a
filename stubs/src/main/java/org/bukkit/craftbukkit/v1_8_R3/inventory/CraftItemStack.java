// Stand-in for the Minecraft server's v1_8_R3 CraftItemStack (v1_12_R1 builds its copy from this file).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.ItemStack;

import org.bukkit.Material;

public final class CraftItemStack {

    public static org.bukkit.inventory.ItemStack asBukkitCopy(ItemStack original) {
        // Null throws here, where the server's gives an air stack.
        return new org.bukkit.inventory.ItemStack(Material.valueOf(original.getBlock().getName().toUpperCase().replace(' ', '_')), original.count);
    }
}
