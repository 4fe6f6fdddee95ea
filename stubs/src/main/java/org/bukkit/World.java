// Stand-in for the Spigot server API: a world, the blocks set in it and the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<ItemStack> drops = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	/**
	 * Returns nothing and only records the stack, where Bukkit spawns and returns an Item entity.
	 */
	public void dropItem(Location location, ItemStack item) {
		drops.add(item);
		String displayName = item.getItemMeta().getDisplayName();
		System.out.println("[drop " + name + " " + location.getBlockX() + " " + location.getBlockY() + " "
				+ location.getBlockZ() + "] " + item.getType() + (displayName == null ? "" : " named " + displayName));
	}

	public List<ItemStack> getDrops() {
		return drops;
	}
}
