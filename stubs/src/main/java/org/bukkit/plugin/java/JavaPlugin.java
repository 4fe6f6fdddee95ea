// Stand-in for the Spigot server API: a plugin's main class, its data folder, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader classLoader;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
		description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand()));
	}

	public void onEnable() {}

	public void onDisable() {}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	// a command that plugin.yml declares, else null
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	// plugins/<name>/config.yml, loaded once
	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			// Only the data-folder file is read; Bukkit also sets the jar's config.yml as
			// defaults, which this does not.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	@Override
	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	// copies a resource of the plugin's jar into its data folder
	@Override
	public void saveResource(String resourcePath, boolean replace) {
		File target = new File(dataFolder, resourcePath);
		if (target.exists() && !replace) {
			return;
		}
		// A resource missing from the jar gives a null stream here, where Bukkit throws
		// IllegalArgumentException.
		try (InputStream stream = classLoader.getResourceAsStream(resourcePath)) {
			dataFolder.mkdirs();
			Files.copy(stream, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Server getServer() {
		return server;
	}
}
