package com.melrivo.packet.type;

import com.melrivo.enums.PacketDirection;
import com.melrivo.packet.Packet;

import org.bukkit.inventory.ItemStack;

/**
 * A player setting an inventory slot in creative mode.
 */
public class C10PacketCreativeInventoryAction extends Packet {

    private final int slot; //The slot.
    private final ItemStack item; //The item put in it.

    public C10PacketCreativeInventoryAction(PacketDirection direction, int slot, ItemStack item) {
        super(direction);
        this.slot = slot;
        this.item = item;
    }

    public int getSlot() {
        return this.slot;
    }

    public ItemStack getItem() {
        return this.item;
    }
}
