/*
 * Rebuilds the plugin's in-memory config map from config.yml in the data folder. Every key path in
 * the file is copied with its value, and GetConfigEntry later reads values back from this map.
 */
package com.telrotix.lovelazuli.storage;

import com.telrotix.lovelazuli.LoveLazuli;
import com.telrotix.lovelazuli.methods.SendConsoleMessage;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LoadConfig
{

	private LoadConfig()
	{

	}

	public static void load()
	{
		LoveLazuli p = (LoveLazuli) Bukkit.getPluginManager().getPlugin("LoveLazuli");
		
		Map<String, Object> config = p.getConfigH();
		
		// Clearing first drops keys that were removed from the file since the last load; if the
		// file is missing, the map stays empty.
		config.clear();
		
		File f = new File(p.getDataFolder() + File.separator + "config.yml");

		if (f.exists())
		{
			FileConfiguration fc = YamlConfiguration.loadConfiguration(f);

			// Deep keys list both sections and their leaves, so "a: {b: 1}" stores "a" as a
			// section object and "a.b" as 1.
			Object[] keys = fc.getKeys(true).toArray();

			for (int i = 0; i < keys.length; i++)
			{
				config.put(keys[i].toString(), fc.get(keys[i].toString()));
			}
		}
		else
		{
			SendConsoleMessage.sendConsoleMessage("&4The config file'' doesn't exist. Check if the language has been written correctly in the WitherRecast config.");
		}
	}
}
