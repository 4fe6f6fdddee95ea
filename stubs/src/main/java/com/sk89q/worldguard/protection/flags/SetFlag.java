// Stand-in for WorldGuard: a flag whose value is a set.
package com.sk89q.worldguard.protection.flags;

import java.util.Set;

public class SetFlag<T> extends Flag<Set<T>> {

	public SetFlag(String name) {
		super(name);
	}
}
