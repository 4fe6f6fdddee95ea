// Stand-in for WorldGuard: its Bukkit side, which wraps players.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.LocalPlayer;

import org.bukkit.entity.Player;

public final class WorldGuardPlugin {

	private static final WorldGuardPlugin INSTANCE = new WorldGuardPlugin();

	private WorldGuardPlugin() {}

	public static WorldGuardPlugin inst() {
		return INSTANCE;
	}

	public LocalPlayer wrapPlayer(Player player) {
		return new LocalPlayer(player.getName(), player.getUniqueId(), new World(player.getLocation().getWorld().getName()));
	}
}
