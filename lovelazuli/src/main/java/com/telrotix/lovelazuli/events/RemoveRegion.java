/*
 * Handles breaking a listed protection block. It rebuilds the region id from the block's
 * coordinates and checks that a region with that id covers the block. If one does, it either
 * refuses the player or deletes the region, drops the block as an item and clears the block. Only
 * region owners or holders of lovelazuli.bypass may remove a region.
 */
package com.telrotix.lovelazuli.events;

import com.telrotix.lovelazuli.methods.ActionBarMessages;
import com.telrotix.lovelazuli.methods.GetLanguageMessage;
import com.telrotix.lovelazuli.methods.TextColorFormat;
import com.telrotix.lovelazuli.storage.GetConfigEntry;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.MemorySection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class RemoveRegion implements Listener {

	Plugin pl;
	Map blocklist; // block names mapped to their protection radius


	public RemoveRegion() {}

	public RemoveRegion(Plugin pl, Map blocklist) {
		this.pl = pl;
		this.blocklist =  blocklist;
	}

	@EventHandler
	public void onBlockRemove(BlockBreakEvent e) {

		// Drops the 10-character "minecraft:" prefix, so "minecraft:oak_log[axis=y]" becomes
		// "oak_log[axis=y]" and then "oak_log" below.
		String blockName = e.getBlock().getBlockData().getAsString().toLowerCase().substring(10);
		if(blockName.contains("[")) {
			blockName = blockName.substring(0,blockName.indexOf("["));
		}
		if(blocklist.containsKey(blockName)) {
			//Remove region
			//Check if player is compliant with region
			//Remove region and drop block if he is
			Location bloc = e.getBlock().getLocation(); // converted location into local var
			// Uses the same "x-y-z" id that CreateRegion builds on placement; for example, a block
			// at (10, 64, -5) gives "10-64--5".
			String regionname = Integer.toString(bloc.getBlockX()) +"-"+Integer.toString(bloc.getBlockY()) +"-"+Integer.toString(bloc.getBlockZ());

			RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer(); // obtains region container

			LocalPlayer lp = WorldGuardPlugin.inst().wrapPlayer(e.getPlayer()); // Fetch local player
			RegionManager rm = rc.get(lp.getWorld()); // regionmanager targets the world the player is

			if(checkRegion(regionname,rm,bloc)) {
				removeRegion(regionname,e,rm,lp,bloc,e.getPlayer(),blockName);
				// Cancelled whenever a matching region exists, even on refusal. A refused break
				// therefore leaves the block in place, and an allowed break gives no vanilla drop,
				// since removeRegion drops the item and sets air itself.
				e.setCancelled(true);
			}

		}

	}

	private void removeRegion(String regionName, BlockBreakEvent e, RegionManager rm, LocalPlayer lp,Location bloc, Player p, String blockName) {
		String message = "";

		// Not null here, because checkRegion already found a region with this id at the block.
		ProtectedRegion reg = rm.getRegion(regionName); // obtains region if it exists
		if(!reg.getOwners().contains(lp) && !p.hasPermission("lovelazuli.bypass")) {
			message = TextColorFormat.format(GetLanguageMessage.getLanguageMessage("noperm"));
		}else{
			rm.removeRegion(regionName); // removes region

			// removes block and drops an item of the broken block
			ItemStack clone = new ItemStack(e.getBlock().getType());
			if((boolean)GetConfigEntry.getConfigEntry("enable_custom_message")) {
				ItemMeta itmMeta = clone.getItemMeta();
				// The display name is read from the custom_messages section, keyed by the same
				// stripped block name used for the block list.
				itmMeta.setDisplayName(TextColorFormat.format(((MemorySection)GetConfigEntry.getConfigEntry("custom_messages")).getString(blockName)));
				// The enchantment is hidden by the next line, so the item shows the enchanted
				// glint without listing any enchantment.
				itmMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
				itmMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
				clone.setItemMeta(itmMeta);
			}
			bloc.getWorld().dropItem(bloc, clone);
			// Clearing the block by hand takes the place of the cancelled break.
			e.getBlock().setType(Material.AIR);

			message = TextColorFormat.format(GetLanguageMessage.getLanguageMessage("regiondeleted"));
		}
		ActionBarMessages.sendActionBar(TextColorFormat.format(message), p);
	}

	/**
	 * Returns true only if one of the regions covering the block has exactly this id; a region
	 * with that id elsewhere does not count.
	 */
	private boolean checkRegion( String regname, RegionManager rm, Location l) {
		boolean rtrn = false;
		ApplicableRegionSet r = rm.getApplicableRegions(BlockVector3.at(l.getBlockX(),l.getBlockY(), l.getBlockZ()));
		for(ProtectedRegion reg: r.getRegions()) {
			if(reg.getId().equals(regname)) {
				rtrn = true;
			}
		}

		return rtrn;
	}

}
