// Stand-in for the Spigot server API: the enchantments that the plugin gives.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_INFINITE
}
