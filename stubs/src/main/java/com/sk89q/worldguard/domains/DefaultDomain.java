// Stand-in for WorldGuard: the owners or members of a region, by name or UUID; names match in any case.
package com.sk89q.worldguard.domains;

import com.sk89q.worldguard.LocalPlayer;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class DefaultDomain {

	private final Set<String> names = new LinkedHashSet<>();
	private final Set<UUID> uniqueIds = new LinkedHashSet<>();

	public void addPlayer(String name) {
		names.add(name.toLowerCase(Locale.ROOT));
	}

	public void addPlayer(UUID uniqueId) {
		uniqueIds.add(uniqueId);
	}

	public void removePlayer(String name) {
		names.remove(name.toLowerCase(Locale.ROOT));
	}

	public boolean contains(String name) {
		return names.contains(name.toLowerCase(Locale.ROOT));
	}

	public boolean contains(LocalPlayer player) {
		return uniqueIds.contains(player.getUniqueId()) || contains(player.getName());
	}

	public Set<String> getPlayers() {
		return names;
	}

	public Set<UUID> getUniqueIds() {
		return uniqueIds;
	}
}
