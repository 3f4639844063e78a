// Stand-in for the Bukkit API (no Minecraft server can be had here): something the server tells its listeners.
package org.bukkit.event;

/**
 * Unlike Bukkit's Event, subclasses here need no handler list.
 */
public abstract class Event {
}
