// Stand-in for WorldGuard: a region between two corners, with its owners, members and flags.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flag;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProtectedRegion {

	private final String id;
	private final BlockVector3 min;
	private final BlockVector3 max;
	private DefaultDomain owners = new DefaultDomain();
	private final DefaultDomain members = new DefaultDomain();
	private final Map<Flag<?>, Object> flags = new LinkedHashMap<>();

	protected ProtectedRegion(String id, BlockVector3 min, BlockVector3 max) {
		this.id = id;
		// Corners are kept as given, unlike WorldGuard's cuboid, which sorts them; a swapped axis
		// makes contains false.
		this.min = min;
		this.max = max;
	}

	public String getId() {
		return id;
	}

	public BlockVector3 getMinimumPoint() {
		return min;
	}

	public BlockVector3 getMaximumPoint() {
		return max;
	}

	public DefaultDomain getOwners() {
		return owners;
	}

	public void setOwners(DefaultDomain owners) {
		this.owners = owners;
	}

	public DefaultDomain getMembers() {
		return members;
	}

	public <V> void setFlag(Flag<V> flag, V value) {
		// A null value is stored, where WorldGuard removes the flag.
		flags.put(flag, value);
	}

	public Map<Flag<?>, Object> getFlags() {
		return flags;
	}

	public boolean contains(BlockVector3 point) {
		return min.getX() <= point.getX() && point.getX() <= max.getX()
				&& min.getY() <= point.getY() && point.getY() <= max.getY()
				&& min.getZ() <= point.getZ() && point.getZ() <= max.getZ();
	}

	public boolean intersects(ProtectedRegion other) {
		return min.getX() <= other.max.getX() && other.min.getX() <= max.getX()
				&& min.getY() <= other.max.getY() && other.min.getY() <= max.getY()
				&& min.getZ() <= other.max.getZ() && other.min.getZ() <= max.getZ();
	}
}
