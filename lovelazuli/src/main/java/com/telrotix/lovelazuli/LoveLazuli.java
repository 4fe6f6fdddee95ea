/*
 * Plugin entry point. On enable it sets up the config, creates an empty shared map, loads config,
 * registers listeners and commands, then logs a banner. On disable it only logs.
 */
package com.telrotix.lovelazuli;

import com.telrotix.lovelazuli.methods.LoadCommands;
import com.telrotix.lovelazuli.methods.LoadEvents;
import com.telrotix.lovelazuli.methods.PrintLogMessages;
import com.telrotix.lovelazuli.storage.CreateConfig;
import com.telrotix.lovelazuli.storage.LoadConfig;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class LoveLazuli extends JavaPlugin {
	
	HashMap<String,Object> configf;

	@Override
	public void onEnable() {
		CreateConfig.createConfig(this);
		this.configf = new HashMap<>();
		LoadConfig.load();
		LoadEvents.load(this);
		LoadCommands.load(this);
		PrintLogMessages.printEnableMessage();
	}


	@Override
	public void onDisable() {
		PrintLogMessages.printDisableMessage();
	}
	
	/**
	 * Returns the map the plugin holds, not a copy, so callers share that one instance.
	 */
	public Map<String,Object> getConfigH(){
		return this.configf;
	}
	
}
