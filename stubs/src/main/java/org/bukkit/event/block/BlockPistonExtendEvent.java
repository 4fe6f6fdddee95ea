// Stand-in for the Spigot server API: a piston pushes blocks.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockPistonExtendEvent extends BlockPistonEvent {

	public BlockPistonExtendEvent(List<Block> blocks) {
		super(blocks);
	}
}
