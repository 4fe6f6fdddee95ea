// Stand-in for WorldGuard: one a running server, holding its regions and flags.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.Flags;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public final class WorldGuard {

	private static WorldGuard instance;

	private final Server server = Bukkit.getServer();
	private final RegionContainer regionContainer = new RegionContainer();

	private WorldGuard() {}

	public static WorldGuard getInstance() {
		if (instance == null || instance.server != Bukkit.getServer()) {
			instance = new WorldGuard();
		}
		return instance;
	}

	// the stand-in is its own platform
	public WorldGuard getPlatform() {
		return this;
	}

	public RegionContainer getRegionContainer() {
		return regionContainer;
	}

	// flag name to flag
	public Map<String, Flag<?>> getFlagRegistry() {
		Map<String, Flag<?>> registry = new HashMap<>();
		// Only these four flags, in a new map each call; WorldGuard's registry holds all its
		// built-in flags.
		for (Flag<?> flag : List.of(Flags.GREET_MESSAGE, Flags.FAREWELL_MESSAGE, Flags.DENY_SPAWN, Flags.PVP)) {
			registry.put(flag.getName(), flag);
		}
		return registry;
	}
}
