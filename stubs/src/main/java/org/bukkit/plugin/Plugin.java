// Stand-in for the Spigot server API: a plugin as other code sees it.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();

	File getDataFolder();

	void saveDefaultConfig();

	void saveResource(String resourcePath, boolean replace);

	Server getServer();
}
