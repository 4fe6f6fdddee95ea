/*
 * Registers the region creation, region removal and piston listeners with the server. All three
 * get the same block map, so they work from one shared list.
 */
package com.telrotix.lovelazuli.methods;

import com.telrotix.lovelazuli.events.CreateRegion;
import com.telrotix.lovelazuli.events.GetPistonBlock;
import com.telrotix.lovelazuli.events.RemoveRegion;

import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class LoadEvents {
	public static void load(Plugin pl, Map blocklist) {
		PluginManager pm = pl.getServer().getPluginManager();
		pm.registerEvents(new CreateRegion(pl, blocklist), pl);
		pm.registerEvents(new RemoveRegion(pl, blocklist), pl);
		pm.registerEvents(new GetPistonBlock(blocklist), pl);
	}
}
