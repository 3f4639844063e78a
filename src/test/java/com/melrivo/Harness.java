package com.melrivo;

import org.bukkit.craftbukkit.StandInServer;

/**
 * Starts the stand-in server as the host would, loads OUtil from its plugin.yml, and records the events
 * that OUtil calls for its global listeners.
 */
public class Harness {

    public final StandInServer server;
    public final OUtil outil;
    /**
     * Added to OUtil only as a global listener, so it records the events of every player.
     */
    public final Recorder global = new Recorder(null); //The global listener.

    /**
     * @param version - The server version, "1.8" or "1.12".
     * @param viaVersion - Whether ViaVersion is loaded before OUtil.
     */
    public Harness(String version, boolean viaVersion) throws Exception {
        this.server = StandInServer.start(version);
        // ViaVersion goes in before OUtil loads, so it is already there when OUtil starts.
        if (viaVersion) {
            this.server.getPluginManager().loadPlugin("ViaVersion");
        }
        this.outil = (OUtil) this.server.getPluginManager().loadPlugin("OUtil");
        // Added before any player connects, so no event of a test is missed.
        this.outil.addListener(this.global);
    }

    public Object nms(String name, Object... args) throws ReflectiveOperationException {
        return this.server.nms(name, args);
    }
}
