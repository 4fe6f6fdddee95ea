// Stand-in for WorldGuard: a flag whose value is a text.
package com.sk89q.worldguard.protection.flags;

public class StringFlag extends Flag<String> {

	public StringFlag(String name) {
		super(name);
	}
}
