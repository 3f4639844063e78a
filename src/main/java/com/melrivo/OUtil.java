package com.melrivo;

import com.melrivo.block.Block;
import com.melrivo.data.DataPlayer;
import com.melrivo.enums.ServerVersion;
import com.melrivo.event.Event;
import com.melrivo.event.OListener;
import com.melrivo.event.PlayerListener;
import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.HitEvent;
import com.melrivo.event.events.ModEvent;
import com.melrivo.event.events.MoveEvent;
import com.melrivo.event.events.PacketEvent;
import com.melrivo.forge.ForgeHandler;
import com.melrivo.packet.PacketListener108;
import com.melrivo.packet.PacketListener112;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the static plugin instance, the detected server version and the global and per-player
 * listener registries that callEvent dispatches to.
 */
public final class OUtil extends JavaPlugin {

    private static OUtil instance; //The plugin instance.
    public ForgeHandler forgeHandler; //The forge handler for the plugin.
    public ServerVersion serverVersion = ServerVersion.MC108; //The server version the plugin is running on.
    public ArrayList<OListener> listeners = new ArrayList<>(); //A list of the global event listeners.
    public HashMap<Player, ArrayList<PlayerListener>> playerListeners = new HashMap<>(); //A list of the all the players individual event listeners.
    public static long temp = System.currentTimeMillis();

    @Override
    public void onEnable() {
        PacketListener108 packetListener108 = null; //The packet listener for 1.8 servers.
        PacketListener112 packetListener112 = null; //The packet listener for 1.12 servers.
        sendConsole("Creating the plugin instance...");
        // Set before anything else so that getInstance and getServerVersion work for the listeners
        // created below.
        instance = this; //Update the plugin instance.
        sendConsole("Getting server version...");
        updateServerVersion();
        sendConsole("Registering packet listener with version " + serverVersion.name() + "...");
        // updateServerVersion only ever yields MC108 or MC112, so the default branches here and
        // below leave both packet listeners null.
        switch (this.serverVersion) {
        case MC108:
            packetListener108 = new PacketListener108(); //Create and register the 1.8 packet listener.
            Bukkit.getPluginManager().registerEvents(packetListener108, instance);
            break;
        case MC112:
            packetListener112 = new PacketListener112(); //Create and register the 1.12 packet listener.
            Bukkit.getPluginManager().registerEvents(packetListener112, instance);
            break;
        default:
            break;
        }
        sendConsole("Registering forge handler...");
        this.forgeHandler = new ForgeHandler(); //Set up a forge handler to handle the forge mod external packets.
        // The same channel name is registered in both directions so the handler can read and
        // answer on it.
        Bukkit.getMessenger().registerIncomingPluginChannel(instance, "FML|HS", forgeHandler); //Register the incoming plugin channel.
        Bukkit.getMessenger().registerOutgoingPluginChannel(instance, "FML|HS"); //Register the outgoing plugin channel.
        sendConsole("Checking for supported plugins...");
        //Check if the ViaVersion plugin is installed in the server (allows a mix of clients with different versions).
        if (getServer().getPluginManager().getPlugin("ViaVersion") != null) {
            sendConsole("Hooking into ViaVersion...");
            switch (this.serverVersion) {
            case MC108:
                if (packetListener108 != null) {
                    packetListener108.viaVersion = true; //Tell the packet listener that ViaVersion is present.
                }
                break;
            case MC112:
                if (packetListener112 != null) {
                    packetListener112.viaVersion = true; //Tell the packet listener that ViaVersion is present.
                }
                break;
            default:
                break;
            }
        }
        sendConsole("Plugin loaded successfully...");
    }

    @Override
    public void onDisable() {

    }

    /**
     * Returns a string with colour codes (replaces & with §).
     *
     * @param message - The message to be coloured.
     * @return The coloured message.
     */
    public static String getColouredMessage(String message) {
        return message.replace('&', '§');
    }

    /**
     * Sends a console message from the OUtil plugin to the console.
     *
     * @param message Message to send to the console.
     */
    public void sendConsole(String message) {
        // The prefix is coloured here, and any '&' in the message itself also becomes a colour
        // code.
        message = ("&8[&bOUtil&8] &7" + message).replace('&', '§');
        Bukkit.getConsoleSender().sendMessage(message);
    }

    /**
     * Adds the given event listener to the global event listener list.
     *
     * @param oListener - The global event listener being added.
     */
    public void addListener(OListener oListener) {
        this.listeners.add(oListener);
    }

    /**
     * Removes the given event listener from the global event listener list.
     *
     * @param oListener - The global event listener being removed.
     */
    public void removeListener(OListener oListener) {
        this.listeners.remove(oListener);
    }

    /**
     * Adds the given player to the individual event system.
     *
     * @param player - The player being added to the individual event system.
     */
    public void initializePlayer(Player player) {
        // Replaces any list the player already had, dropping their earlier listeners.
        this.playerListeners.put(player, new ArrayList<>());
    }

    /**
     * Adds the given event listener to the given player's individual event listener list.
     *
     * @param player - The player the event listener is being added to.
     * @param playerListener - The individual player event listener being added.
     */
    public void addPlayerListener(Player player, PlayerListener playerListener) {
        // The player must have been passed to initializePlayer first.
        this.playerListeners.get(player).add(playerListener);
    }

    /**
     * Removes the given player from the individual event listener system.
     *
     * @param player - The player being removed.
     */
    public void removePlayerListeners(Player player) {
        // Drops the player's whole listener list, not a single listener.
        this.playerListeners.remove(player);
    }

    /**
     * Returns the global event listener list.
     *
     * @return A list of the global event listeners.
     */
    public ArrayList<OListener> getListeners() {
        return this.listeners;
    }

    /**
     * Calls an event for both the global event listeners and individual event listeners.
     *
     * @param e - The event being called.
     */
    public void callEvent(Event e) {
        //Checking for a packet event.
        if (e instanceof PacketEvent) {
            //Calling the event for the global event listeners.
            for (OListener oListener : this.listeners) {
                oListener.onPacket((PacketEvent) e);
            }
            //Calling the event for the individual player's event listeners.
            for (PlayerListener playerListener : this.playerListeners.get(((PacketEvent) e).getPlayer())) {
                playerListener.onPacket((PacketEvent) e);
            }
        }
        //Checking for a chunk load event.
        if (e instanceof ChunkLoadEvent) {
            //Calling the event for the global event listeners.
            for (OListener oListener : this.listeners) {
                oListener.onChunkLoad((ChunkLoadEvent) e);
            }
            //Calling the event for every player's individual event listeners.
            for (Player player : this.playerListeners.keySet()) {
                for (PlayerListener playerListener : this.playerListeners.get(player)) {
                    playerListener.onChunkLoad((ChunkLoadEvent) e);
                }
            }
        }
        //Checking for a move event.
        if (e instanceof MoveEvent) {
            //Calling the event for the global event listeners.
            for (OListener oListener : this.listeners) {
                oListener.onMove((MoveEvent) e);
            }
            //Calling the event for the individual player's event listeners.
            for (PlayerListener playerListener : this.playerListeners.get(((MoveEvent) e).getPlayer())) {
                playerListener.onMove((MoveEvent) e);
            }
        }
        //Checking for a hit event.
        if (e instanceof HitEvent) {
            //Calling the event for the global event listeners.
            for (OListener oListener : this.listeners) {
                oListener.onHit((HitEvent) e);
            }
            //Calling the event for the individual player's event listeners.
            for (PlayerListener playerListener : this.playerListeners.get(((HitEvent) e).getPlayer())) {
                playerListener.onHit((HitEvent) e);
            }
        }
        //Checking for a mod event.
        if (e instanceof ModEvent) {
            //Calling the event for the global event listeners.
            for (OListener oListener : this.listeners) {
                oListener.onMod((ModEvent) e);
            }
            //Calling the event for the individual player's event listeners.
            for (PlayerListener playerListener : this.playerListeners.get(((ModEvent) e).getPlayer())) {
                playerListener.onMod((ModEvent) e);
            }
        }
    }

    /**
     * Get the OUtil plugin instance.
     *
     * @return The plugin instance for OUtil
     */
    public static OUtil getInstance() {
        return instance;
    }

    /**
     * Removes a block from the given player's screen. (does not change the actual block/server-side)
     *
     * @param player - The player the block is being removed from.
     * @param location - The block to be removed.
     */
    public void removeBlock(Player player, Location location) {
        // Only the client sees air here; the block's data value is sent along unchanged.
        player.sendBlockChange(location, Material.AIR, location.getBlock().getData());
    }

    /**
     * Re-renders a block at the given location to the given player.
     *
     * @param player - The player the block is being reloaded to.
     * @param location - The location of where the block is being reloaded.
     */
    public void resetBlock(Player player, Location location) {
        // Resends the server's real type and data, undoing a removeBlock for that player.
        player.sendBlockChange(location, location.getBlock().getType(), location.getBlock().getData());
    }

    /**
     * Update the server version based on the server implementation's package name.
     */
    public void updateServerVersion() {
        this.serverVersion = ServerVersion.MC108;
        // Any server package without "v1_12_R1" is treated as MC108.
        if (Bukkit.getServer().getClass().getPackage().getName().contains("v1_12_R1")) {
            this.serverVersion = ServerVersion.MC112;
        }
    }

    /**
     * Returns the server version.
     *
     * @return Current server version.
     */
    public static ServerVersion getServerVersion() {
        // Returns null-dereferences before onEnable has set the instance.
        return instance.serverVersion;
    }

    public List<DataPlayer> dataPlayerList = new ArrayList<>();

    public DataPlayer getDataPlayer(Player player) {
        for (DataPlayer data : this.dataPlayerList) {
            // Players are matched by identity, not equals.
            if (data.getPlayer() == player) {
                return data;
            }
        }
        return new DataPlayer(player);
    }

    public List<Block> getBlocks(Player player) {
        return  this.getDataPlayer(player).blocks;
    }
}
