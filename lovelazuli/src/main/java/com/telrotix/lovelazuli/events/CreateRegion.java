package com.telrotix.lovelazuli.events;

import com.telrotix.lovelazuli.methods.ActionBarMessages;
import com.telrotix.lovelazuli.methods.GetLanguageMessage;
import com.telrotix.lovelazuli.methods.SetFlags;
import com.telrotix.lovelazuli.methods.TextColorFormat;
import com.telrotix.lovelazuli.storage.GetConfigEntry;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flags;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.managers.storage.StorageException;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

/**
 * Listens for block placing and protects the area around each placed block named in the block
 * list.
 */
public class CreateRegion implements Listener {

	// listen for player placing a block and get the type and coordinates of the block
	Plugin pl;
	/**
	 * Values are cast to int when used, so each one must be an Integer.
	 */
	Map blocklist; // block names mapped to their protection radius


	public CreateRegion() {}

	public CreateRegion(Plugin pl, Map blocklist) {
		this.pl = pl;
		this.blocklist =  blocklist;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {

		Player p = e.getPlayer();
		if(p.hasPermission("lovelazuli.place")) {

			// Strips the "minecraft:" prefix; the result may still carry block data
			// like "block[data=data]"
			String blockName = e.getBlock().getBlockData().getAsString().toLowerCase().substring(10);

			// Drop the block data part, if there is one
			if(blockName.contains("[")) {
				blockName = blockName.substring(0,blockName.indexOf("["));
			}

			// Matched by the bare lowercase name, e.g. "furnace[facing=north]" looks up "furnace".
			if(blocklist.containsKey(blockName)) {
				int radius = (int) blocklist.get(blockName);
				try {
					// creates a region if it doesn't overlap regions owned by others
					Location bl = e.getBlock().getLocation(); // gets coordinates of a block
					createRegion(bl,radius,e.getPlayer(),e,blockName); // Runs create region passing on the parameters
				} catch (StorageException e1) {
				}
			}
		}
	}

	// if this returns false, no protected areas will be created
	private boolean checkregions(RegionManager rm,ProtectedCuboidRegion pcr,LocalPlayer p) {
		// Any region overlapping the new one that the placer doesn't own refuses it; overlapping
		// only own regions, or none, is allowed.
		boolean rtrn = true;
		for (ProtectedRegion pr : rm.getApplicableRegions(pcr)) {
			DefaultDomain dd = pr.getOwners();
			if(!dd.contains(p)) {
				rtrn = false;
			}
		}
		// World names must match the disallowed_worlds list exactly; with no such entry every
		// world is allowed.
		if(GetConfigEntry.getConfigEntry("disallowed_worlds") != null) {
			List<String> disallowedWorlds = (List<String>) GetConfigEntry.getConfigEntry("disallowed_worlds");
			if(disallowedWorlds.contains(p.getWorld().getName())) {
				rtrn = false;
			}
		}
		return rtrn;
	}

	private void createRegion(Location bl, int radius, Player p, BlockPlaceEvent e,String block) throws StorageException {
		String strmes = "";

		// get block coordinates as strings
		String regname = Integer.toString(bl.getBlockX()) +"-"+
						Integer.toString(bl.getBlockY()) +"-"+
						Integer.toString(bl.getBlockZ());
		
		// If the actual block is one which allows vertical spanning
		// then yes, span it
		// it first gets the option global and if it doesn't exists
		// or isn't true, the blocks might have a option individually
		ConfigurationSection cs = (ConfigurationSection)GetConfigEntry.getConfigEntry("fullverticalradious");
		Boolean blockUseAllVert = false; // block not part of fullverticalradious and/or not activated
		if(cs != null) {
			// A block missing from the section gives false.
			blockUseAllVert = cs.getBoolean(block);
		}
		BlockVector3 mincoords;
		BlockVector3 maxcoords;
		// Either the global allvert or the block's own entry makes the region full height; the
		// radius then applies only to x and z.
		if(pl.getConfig().getBoolean("allvert") || blockUseAllVert) {
			if(isVersion118OrSuperior()) { // if version 1.18 or superior
				// From 1.18 worlds run from -64 to 319, before that from 0 to 255; e.g. radius 10
				// at (0,64,0) gives (-10,-64,-10) to (10,319,10).
				mincoords = BlockVector3.at(bl.getBlockX() - radius, -64, bl.getBlockZ() - radius);
				maxcoords = BlockVector3.at(bl.getBlockX() + radius, 319, bl.getBlockZ() + radius);
			} else {
				mincoords = BlockVector3.at(bl.getBlockX() - radius, 0, bl.getBlockZ() - radius);
				maxcoords = BlockVector3.at(bl.getBlockX() + radius, 255, bl.getBlockZ() + radius);
			}
		} else {
			// A cube of side 2*radius+1, e.g. radius 5 at (10,64,10) gives (5,59,5) to (15,69,15).
			mincoords = BlockVector3.at(bl.getBlockX() - radius, bl.getBlockY() - radius, bl.getBlockZ() - radius);
			maxcoords = BlockVector3.at(bl.getBlockX() + radius, bl.getBlockY() + radius, bl.getBlockZ() + radius);
		}
		
		// The id is the block's x-y-z, e.g. "10-64-10" or "-5-64-3", so one block position maps to
		// one region id.
		ProtectedCuboidRegion region = new ProtectedCuboidRegion(regname,mincoords,maxcoords); // creates a new region
		DefaultDomain dd = new DefaultDomain(); 	// user list which will be owners of region
		dd.addPlayer(p.getUniqueId()); 				// adds the player by unique id
		region.setOwners(dd);						// sets the newly created player list to the owners of the region
		
		region.setFlag(Flags.GREET_MESSAGE, TextColorFormat.format(((String)GetConfigEntry.getConfigEntry("greet_message")).replace("%player%", p.getName())));
		region.setFlag(Flags.FAREWELL_MESSAGE, TextColorFormat.format(((String)GetConfigEntry.getConfigEntry("farewell_message")).replace("%player%", p.getName())));
		// Runs after the greeting and farewell are set, so a flags section naming those overrides
		// them.
		SetFlags.set(region);

		RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer(); // Gets region container
		LocalPlayer lp = WorldGuardPlugin.inst().wrapPlayer(p); 	// Obtains player in a way which worldguard understands
		RegionManager rm = rc.get(lp.getWorld());					// returns the region manager of the player's world

		// Checked after building the region because the overlap test needs its bounds; only a
		// passing region is added and saved.
		if(checkregions(rm,region,lp)) {
			rm.addRegion(region);
			rm.save();
			strmes = GetLanguageMessage.getLanguageMessage("regioncreated");
		}else {
			strmes = GetLanguageMessage.getLanguageMessage("noperm");
			// Cancelling the place keeps the block from staying without a region.
			e.setCancelled(true);
		}
		ActionBarMessages.sendActionBar(TextColorFormat.format(strmes), p);
	}
	
	public boolean isVersion118OrSuperior() {
		boolean rtrn = true;
		// With a version text ending "(MC: 1.20.4)" this keeps "1.20.4", and the part after the
		// first dot, 20, is the minor version.
		String version = Bukkit.getVersion().substring(Bukkit.getVersion().indexOf(".") - 1).replace(")", "");
		if(Integer.parseInt(version.split("\\.")[1]) < 18) {
			rtrn = false;
		}
		return rtrn;
	}

}
