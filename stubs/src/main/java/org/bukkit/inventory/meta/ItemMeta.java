// Stand-in for the Spigot server API: an item's name, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String displayName;
	private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private final Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);

	public ItemMeta() {}

	public ItemMeta(ItemMeta other) {
		displayName = other.displayName;
		enchants.putAll(other.enchants);
		itemFlags.addAll(other.itemFlags);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Any level is stored and the restriction flag ignored; Bukkit rejects out-of-range levels
		// unless that flag is true.
		enchants.put(enchantment, level);
		return true;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	public void addItemFlags(ItemFlag... flags) {
		itemFlags.addAll(Arrays.asList(flags));
	}

	public Set<ItemFlag> getItemFlags() {
		return itemFlags;
	}
}
