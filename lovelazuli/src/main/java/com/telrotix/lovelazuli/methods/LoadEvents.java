/*
 * Reads the block list once and registers the create, remove and piston listeners. All three
 * listeners receive the same map instance, so they agree on which blocks are protective.
 */
package com.telrotix.lovelazuli.methods;

import com.telrotix.lovelazuli.LoveLazuli;
import com.telrotix.lovelazuli.events.CreateRegion;
import com.telrotix.lovelazuli.events.GetPistonBlock;
import com.telrotix.lovelazuli.events.RemoveRegion;

import java.util.Map;

import org.bukkit.plugin.PluginManager;

public class LoadEvents {
	
	private LoadEvents() {
		
	}
	
	public static void load(LoveLazuli pl) {
		PluginManager pm = pl.getServer().getPluginManager();
		Map blockList = LoadBlockList.load(pl);
		pm.registerEvents(new CreateRegion(pl,blockList), pl);
		pm.registerEvents(new RemoveRegion(pl,blockList), pl);
		pm.registerEvents(new GetPistonBlock(blockList), pl);
		
	}
}
