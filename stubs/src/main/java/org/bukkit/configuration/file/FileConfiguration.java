/* Stand-in for the Bukkit server API, not the real server: YAML values read by dotted path. */
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	
	private final Map<?, ?> root;
	
	public FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}
	
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}
	
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
	}
	
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
