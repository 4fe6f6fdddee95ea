// Stand-in for the Spigot server API: an item; getItemMeta gives a copy, as the server does.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Never null, even for air, unlike Spigot.
	 */
	public ItemMeta getItemMeta() {
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = new ItemMeta(itemMeta);
	}
}
