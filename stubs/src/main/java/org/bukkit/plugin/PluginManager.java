/*
 * Stand-in for the Bukkit server API, not the real server: loads a plug-in from its jar or class
 * folder through plugin.yml, and delivers events to the @EventHandler methods of registered
 * listeners. A handler's exception is passed on to the caller rather than logged.
 */
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	
	private final Server server;
	private final File pluginFolder;
	private final List<Listener> listeners = new ArrayList<>();
	
	public PluginManager(Server server, File pluginFolder) {
		this.server = server;
		this.pluginFolder = pluginFolder;
	}
	
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(server, new File(pluginFolder, (String) description.get("name")), loader);
		return plugin;
	}
	
	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
			}
		}
	}
}
