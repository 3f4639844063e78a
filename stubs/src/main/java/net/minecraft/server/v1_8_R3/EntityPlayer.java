// Stand-in for the Minecraft server's v1_8_R3 EntityPlayer (v1_12_R1 builds its copy from this file): a player, with its connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer extends Entity {

    public PlayerConnection playerConnection;

    public EntityPlayer(int id, Player player) {
        super(id);
        this.playerConnection = new PlayerConnection(new NetworkManager(player));
    }
}
