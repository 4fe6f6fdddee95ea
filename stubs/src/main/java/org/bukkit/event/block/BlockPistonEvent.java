// Stand-in for the Spigot server API: a piston moves blocks.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockPistonEvent extends Event {

	private final List<Block> blocks;

	/**
	 * No piston block or direction, unlike Spigot's piston events.
	 */
	protected BlockPistonEvent(List<Block> blocks) {
		this.blocks = blocks;
	}

	public List<Block> getBlocks() {
		return blocks;
	}
}
