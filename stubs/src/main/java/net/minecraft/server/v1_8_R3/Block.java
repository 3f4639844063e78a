// Stand-in for the Minecraft server's v1_8_R3 Block (v1_12_R1 builds its copy from this file): a kind of block, made
// from the name Bukkit's Material gives it. A block stands for its own block data here.
package net.minecraft.server.v1_8_R3;

public class Block implements IBlockData {

    private final String name;
    public float frictionFactor; //How much of its speed an entity keeps on it.

    public Block(String name, float frictionFactor) {
        this.name = name;
        this.frictionFactor = frictionFactor;
    }

    /**
     * Returns the block's localized name, as the server's does: "Lava" for LAVA, "Slime Block" for SLIME_BLOCK.
     *
     * @return The name.
     */
    public String getName() {
        StringBuilder name = new StringBuilder();
        for (String word : this.name.split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return name.toString();
    }

    @Override
    public Block getBlock() {
        return this;
    }

    /**
     * Returns the server block of the given name, of its kind and with its friction.
     *
     * @param name - The block's name.
     * @return The block.
     */
    public static Block getByName(String name) {
        // A new block comes back on each call, unlike the server, which gives one shared block per
        // name.
        switch (name) {
        case "AIR":
            return new BlockAir();
        case "WEB":
            return new BlockWeb();
        case "YELLOW_FLOWER":
            return new BlockPlant(name);
        case "DOUBLE_PLANT":
            return new BlockTallPlant();
        case "ICE":
        case "PACKED_ICE":
        case "FROSTED_ICE":
            return new Block(name, 0.98F);
        case "SLIME_BLOCK":
            return new Block(name, 0.8F);
        default:
            return new Block(name, 0.6F);
        }
    }
}
