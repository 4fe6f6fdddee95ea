// Stand-in for the Spigot server API: a player, who keeps the action-bar messages sent to them.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final UUID uniqueId;
	private Location location;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private final Spigot spigot = new Spigot();

	public Player(String name, Location location) {
		this.name = name;
		// The id comes from the bare name, unlike an offline-mode server, which hashes
		// "OfflinePlayer:" plus the name.
		this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Returns void here; Bukkit's teleport returns whether it succeeded.
	 */
	public void teleport(Location to) {
		location = to;
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	// granted to this player, or given "default: true" by a plugin's plugin.yml
	public boolean hasPermission(String permission) {
		return permissions.contains(permission) || Bukkit.getPluginManager().isDefaultPermission(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[chat " + name + "] " + message);
	}

	public Spigot spigot() {
		return spigot;
	}

	public List<String> getMessages() {
		return messages;
	}

	public class Spigot {

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			String text = BaseComponent.toPlainText(components);
			messages.add(text);
			System.out.println("[" + position.name().toLowerCase(Locale.ROOT) + " " + name + "] " + text);
		}
	}
}
