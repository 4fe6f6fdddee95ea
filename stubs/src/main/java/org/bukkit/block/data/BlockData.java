// Stand-in for the Spigot server API: a block's type and states.
package org.bukkit.block.data;

import java.util.Locale;

import org.bukkit.Material;

public class BlockData {

	private final Material material;
	private final String states; // "" or in brackets, as "[facing=north]"

	public BlockData(Material material, String states) {
		this.material = material;
		this.states = states;
	}

	public Material getMaterial() {
		return material;
	}

	public String getAsString() {
		return "minecraft:" + material.name().toLowerCase(Locale.ROOT) + states;
	}
}
