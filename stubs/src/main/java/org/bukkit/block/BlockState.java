// Stand-in for the Bukkit API (no Minecraft server can be had here): the state of a block, such as a tile entity.
package org.bukkit.block;

public interface BlockState {

    Block getBlock();
}
