// Stand-in for the Spigot server API: a piston pulls blocks.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockPistonRetractEvent extends BlockPistonEvent {

	public BlockPistonRetractEvent(List<Block> blocks) {
		super(blocks);
	}
}
