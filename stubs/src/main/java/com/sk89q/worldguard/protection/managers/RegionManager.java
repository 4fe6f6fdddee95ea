// Stand-in for WorldGuard: the regions of one world, kept in memory.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.storage.StorageException;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class RegionManager {

	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	// replaces a region of the same id
	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId(), region);
	}

	public ProtectedRegion getRegion(String id) {
		return regions.get(id);
	}

	public void removeRegion(String id) {
		regions.remove(id);
	}

	public Map<String, ProtectedRegion> getRegions() {
		return regions;
	}

	// the regions that hold the point
	public ApplicableRegionSet getApplicableRegions(BlockVector3 position) {
		return select(region -> region.contains(position));
	}

	// the regions that intersect the given one
	public ApplicableRegionSet getApplicableRegions(ProtectedRegion other) {
		return select(region -> region.intersects(other));
	}

	// regions stay in memory: nothing to write
	public void save() throws StorageException {
	}

	private ApplicableRegionSet select(Predicate<ProtectedRegion> applies) {
		Set<ProtectedRegion> applicable = new LinkedHashSet<>();
		for (ProtectedRegion region : regions.values()) {
			if (applies.test(region)) {
				applicable.add(region);
			}
		}
		return new ApplicableRegionSet(applicable);
	}
}
