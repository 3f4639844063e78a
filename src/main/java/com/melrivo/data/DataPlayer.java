package com.melrivo.data;

import com.melrivo.block.Block;
import com.melrivo.enums.ClientVersion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class DataPlayer {

    private final Player player; //The player the data is about.
    private ClientVersion version; //The client's version, when ViaVersion tells it.
    public List<Block> blocks = new ArrayList<>(); //The blocks the client was sent or placed.

    public DataPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return this.player;
    }

    public ClientVersion getVersion() {
        return this.version;
    }

    public void setVersion(ClientVersion version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataPlayer && ((DataPlayer) o).player == this.player;
    }

    @Override
    public int hashCode() {
        return this.player.hashCode();
    }
}
