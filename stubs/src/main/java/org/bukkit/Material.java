// Stand-in for the Bukkit API (no Minecraft server can be had here): the kinds of blocks and items.
package org.bukkit;

/**
 * Only these few constants exist here, so valueOf on any other Bukkit material name throws
 * IllegalArgumentException.
 */
public enum Material {
    AIR(true, false, true),
    STONE(true, true, false),
    WATER(true, false, false),
    LAVA(true, false, false),
    WEB(true, false, false),
    YELLOW_FLOWER(true, false, true),
    DOUBLE_PLANT(true, false, true),
    ICE(true, true, false),
    PACKED_ICE(true, true, false),
    FROSTED_ICE(true, true, false),
    SLIME_BLOCK(true, true, false),
    WOOD_STAIRS(true, true, false),
    STEP(true, true, false),
    CHEST(true, true, false),
    COBBLE_WALL(true, true, false),
    DIAMOND(false, false, false);

    private final boolean block, solid, transparent;

    Material(boolean block, boolean solid, boolean transparent) {
        this.block = block;
        this.solid = solid;
        this.transparent = transparent;
    }

    public boolean isBlock() {
        return this.block;
    }

    public boolean isSolid() {
        return this.solid;
    }

    public boolean isTransparent() {
        return this.transparent;
    }
}
