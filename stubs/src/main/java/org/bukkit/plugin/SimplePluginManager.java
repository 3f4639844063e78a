// Stand-in for the Bukkit API (no Minecraft server can be had here): loads plugins from their plugin.yml
// on the classpath and calls the @EventHandler methods of their listeners.
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>(); //The loaded plugins by name.
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>(); //The registered event methods.

    /**
     * Loads the plugin that a plugin.yml on the classpath names, and enables it.
     *
     * @param name - The plugin's name in its plugin.yml.
     * @return The enabled plugin.
     * @throws Exception when no plugin.yml names it, or its main class fails.
     */
    public Plugin loadPlugin(String name) throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
            Properties description = new Properties(); //Reads the flat "key: value" lines.
            try (InputStream in = url.openStream()) {
                description.load(in);
            }
            if (name.equals(description.getProperty("name"))) {
                Plugin plugin = (Plugin) Class.forName(description.getProperty("main"), true, loader).newInstance();
                this.plugins.put(name, plugin);
                plugin.onEnable();
                return plugin;
            }
        }
        throw new IllegalArgumentException("No plugin.yml names " + name);
    }

    @Override
    public Plugin getPlugin(String name) {
        return this.plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                this.handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : this.handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
