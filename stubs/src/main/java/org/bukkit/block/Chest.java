// Stand-in for the Bukkit API (no Minecraft server can be had here): a chest's tile entity.
package org.bukkit.block;

public interface Chest extends BlockState {
}
