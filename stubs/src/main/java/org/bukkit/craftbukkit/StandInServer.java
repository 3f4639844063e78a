// Stand-in for the Minecraft server (CraftBukkit), shared by the v1_8_R3 and v1_12_R1 CraftServer: it loads
// plugins, connects clients through real Netty channels, ticks the scheduler and holds one world.
package org.bukkit.craftbukkit;

import io.netty.channel.embedded.EmbeddedChannel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.StandardMessenger;
import org.bukkit.scheduler.BukkitScheduler;

public abstract class StandInServer implements Server {

    public final StandInWorld world = createWorld(); //The server's one world.
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final Messenger messenger = new StandardMessenger();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>(); //Each scheduled task and the tick it is due.
    private long currentTick;

    /**
     * Starts a stand-in server of the given version and makes it Bukkit's server.
     *
     * @param version - The server version, "1.8" or "1.12".
     * @return The started server.
     * @throws ReflectiveOperationException when the server class can't be created.
     */
    public static StandInServer start(String version) throws ReflectiveOperationException {
        String pack = version.equals("1.8") ? "v1_8_R3" : version.equals("1.12") ? "v1_12_R1" : null;
        if (pack == null) {
            throw new IllegalArgumentException("Unknown server version " + version + ", expected 1.8 or 1.12");
        }
        StandInServer server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + pack + ".CraftServer").newInstance();
        Bukkit.setServer(server);
        return server;
    }

    protected abstract StandInWorld createWorld();

    protected abstract StandInPlayer createPlayer(String name, int protocolVersion, int entityId);

    /**
     * Connects a client: its player joins the world and PlayerJoinEvent is fired.
     *
     * @param name - The player's name.
     * @param protocolVersion - The protocol number the client announces.
     * @return The joined player.
     */
    public StandInPlayer connect(String name, int protocolVersion) {
        StandInPlayer player = createPlayer(name, protocolVersion, this.world.nextEntityId());
        this.world.getEntities().add(player);
        this.pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * Disconnects a client: PlayerQuitEvent is fired, the player leaves, and its channel's pending tasks run.
     *
     * @param player - The leaving player.
     */
    public void disconnect(StandInPlayer player) {
        this.pluginManager.callEvent(new PlayerQuitEvent(player));
        this.world.getEntities().remove(player);
        player.getChannel().runPendingTasks();
    }

    /**
     * Runs the given number of server ticks: the tasks that fall due, then each connection's pending tasks.
     *
     * @param ticks - How many ticks to run.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.currentTick++;
            List<Runnable> due = new ArrayList<>();
            this.tasks.entrySet().removeIf(task -> task.getValue() <= this.currentTick && due.add(task.getKey()));
            due.forEach(Runnable::run);
            for (Entity entity : this.world.getEntities()) {
                if (entity instanceof StandInPlayer) { //A connected player.
                    ((StandInPlayer) entity).getChannel().runPendingTasks();
                }
            }
        }
    }

    /**
     * Creates one of this version's server classes (packets among them) by its simple name.
     *
     * @param name - The class name in net.minecraft.server.<version>, with $ for a nested class.
     * @param args - The constructor's arguments; a String stands for a constant of an enum parameter.
     * @return The new object.
     * @throws ReflectiveOperationException when no constructor takes the arguments.
     */
    public Object nms(String name, Object... args) throws ReflectiveOperationException {
        String version = getClass().getName().split("\\.")[3];
        for (Constructor<?> constructor : Class.forName("net.minecraft.server." + version + "." + name).getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == args.length) {
                Object[] values = args.clone();
                for (int i = 0; i < types.length; i++) {
                    if (types[i].isEnum() && values[i] instanceof String) {
                        values[i] = Enum.valueOf(types[i].asSubclass(Enum.class), (String) values[i]);
                    }
                }
                try {
                    return constructor.newInstance(values);
                } catch (IllegalArgumentException e) { //Another constructor of this length may take them.
                }
            }
        }
        throw new NoSuchMethodException(name + " takes no such arguments");
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return this.pluginManager;
    }

    @Override
    public Messenger getMessenger() {
        return this.messenger;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return message -> System.out.println(message.replaceAll("§.", "")); //A plain console shows no colours.
    }

    @Override
    public BukkitScheduler getScheduler() {
        return (plugin, task, delay) -> {
            this.tasks.put(task, this.currentTick + delay);
            return () -> this.tasks.remove(task);
        };
    }
}
