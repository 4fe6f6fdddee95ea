// Stand-in for the Spigot server API: a configuration section over what YAML loaded, with dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {

	private final Map<?, ?> map;

	protected MemorySection(Map<?, ?> map) {
		this.map = map;
	}

	// a nested map comes back as a section, a list as the list that YAML made
	@Override
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			// Keys are looked up as written, so a YAML key loaded as a number, such as 5, is not
			// found by the path 5; Bukkit turns keys into strings on loading.
			value = ((Map<?, ?>) value).get(key);
		}
		return value instanceof Map ? new MemorySection((Map<?, ?>) value) : value;
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		return getValues(deep).keySet();
	}

	@Override
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<>();
		collect(map, "", deep, values);
		return values;
	}

	private static void collect(Map<?, ?> from, String prefix, boolean deep, Map<String, Object> values) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			String path = prefix + entry.getKey();
			Object value = entry.getValue();
			values.put(path, value instanceof Map ? new MemorySection((Map<?, ?>) value) : value);
			if (deep && value instanceof Map) {
				collect((Map<?, ?>) value, path + ".", true, values);
			}
		}
	}
}
