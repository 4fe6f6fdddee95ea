/*
 * Fetches the running plugin by its registered name and casts it to LoveLazuli.
 */
package com.telrotix.lovelazuli.methods;

import com.telrotix.lovelazuli.LoveLazuli;

import org.bukkit.Bukkit;

public class GetLoveLazuliInstance {
	
	public static LoveLazuli getInstance() {
		return ((LoveLazuli)Bukkit.getPluginManager().getPlugin("LoveLazuli"));
	}

}
