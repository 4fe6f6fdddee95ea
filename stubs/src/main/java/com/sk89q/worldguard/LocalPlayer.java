// Stand-in for WorldGuard: a player as WorldGuard sees them.
package com.sk89q.worldguard;

import com.sk89q.worldedit.world.World;

import java.util.UUID;

public class LocalPlayer {

	private final String name;
	private final UUID uniqueId;
	private final World world;

	public LocalPlayer(String name, UUID uniqueId, World world) {
		this.name = name;
		this.uniqueId = uniqueId;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public World getWorld() {
		return world;
	}
}
