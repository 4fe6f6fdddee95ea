// Stand-in for the Spigot server API: a section of a configuration.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public interface ConfigurationSection {

	Object get(String path);

	String getString(String path);

	boolean getBoolean(String path);

	ConfigurationSection getConfigurationSection(String path);

	Set<String> getKeys(boolean deep);

	Map<String, Object> getValues(boolean deep);
}
