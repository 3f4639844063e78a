// Stand-in for the ViaVersion plugin's API.
package us.myles.ViaVersion.api;

public interface ViaAPI<T> {

    int getPlayerVersion(T player);
}
