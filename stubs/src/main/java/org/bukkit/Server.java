// Stand-in for the Spigot server API: one running server with its worlds, players, console and plugins.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final String minecraftVersion;
	private final PluginManager pluginManager = new PluginManager(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public Server(String minecraftVersion) {
		this.minecraftVersion = minecraftVersion;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public String getVersion() {
		return "git-Stub (MC: " + minecraftVersion + ")";
	}

	// Worlds and players are made at their first mention; a new player stands in "world" at 0 64 0
	public World getWorld(String name) {
		// Unlike Bukkit, which returns null for a world not loaded or a player not online, neither
		// lookup here ever returns null.
		return worlds.computeIfAbsent(name, World::new);
	}

	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(getWorld("world"), 0, 64, 0)));
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}
}
