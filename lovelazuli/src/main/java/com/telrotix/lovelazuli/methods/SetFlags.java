/*
 * Applies each entry under the config's flags section to a region. Each key is looked up in
 * WorldGuard's flag registry, and the value form is chosen by flag type. A state flag takes ALLOW
 * or DENY from a boolean, a set flag takes a set built from a list, and any other flag receives
 * the raw config value.
 */
package com.telrotix.lovelazuli.methods;

import com.sk89q.worldedit.world.entity.EntityType;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.Flags;
import com.sk89q.worldguard.protection.flags.SetFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class SetFlags {

	private SetFlags() {}

	public static void set(ProtectedCuboidRegion region) {
		FileConfiguration fc = Bukkit.getPluginManager().getPlugin("LoveLazuli").getConfig();
		ConfigurationSection cs = fc.getConfigurationSection("flags");
		// Deep keys also return nested paths, and each key is looked up as a flag name as it
		// stands.
		Set<String> sFlags = cs.getKeys(true);

		Iterator flagIterator = sFlags.iterator();
		while(flagIterator.hasNext()) {
			String flag = flagIterator.next().toString();
			Flag flagReg = WorldGuard.getInstance().getFlagRegistry().get(flag);
			// For example, "pvp: false" in the config sets the pvp state flag to DENY.
			if(flagReg instanceof StateFlag) {
				boolean flagValue =  cs.getBoolean(flag);
				if(flagValue) {
					region.setFlag(flagReg, StateFlag.State.ALLOW);
				}else {
					region.setFlag(flagReg, StateFlag.State.DENY);
				}
			}else if(flagReg instanceof SetFlag){
				// create a set from the configured list and pass it through setflag
				Object value = cs.get(flag);
				Set<Object> valueList = new HashSet<Object>();
				for(String entry : (ArrayList<String>)value) {
					// deny-spawn entries are turned into EntityType objects built from their ids;
					// other set flags keep the plain strings.
					if(flagReg == Flags.DENY_SPAWN) {
						valueList.add(new EntityType(entry));
					}else {
						valueList.add(entry);
					}
				}
				region.setFlag(flagReg, valueList);
			}else {
				Object value = cs.get(flag);
				region.setFlag(flagReg, value);
			}
		}
		
	}
}
