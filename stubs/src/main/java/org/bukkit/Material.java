// Stand-in for the Spigot server API: the block types that the shipped config and the runs use.
package org.bukkit;

public enum Material {
	AIR,
	STONE,
	DIRT,
	LAPIS_BLOCK,
	DIAMOND_BLOCK,
	FURNACE
}
