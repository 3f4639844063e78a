// Stand-in for the Bukkit API (no Minecraft server can be had here): a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Unlike Bukkit's ItemStack, type and amount here cannot be changed.
 */
public class ItemStack {

    private final Material type;
    private final int amount;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return this.type;
    }

    public int getAmount() {
        return this.amount;
    }
}
