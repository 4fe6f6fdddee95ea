// Stand-in for the Spigot server API: a configuration read from a file.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {

	protected FileConfiguration(Map<?, ?> map) {
		super(map);
	}
}
