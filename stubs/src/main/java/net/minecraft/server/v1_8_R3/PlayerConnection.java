// Stand-in for the Minecraft server's v1_8_R3 PlayerConnection (v1_12_R1 builds its copy from this file).
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

    public final NetworkManager networkManager;

    public PlayerConnection(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
