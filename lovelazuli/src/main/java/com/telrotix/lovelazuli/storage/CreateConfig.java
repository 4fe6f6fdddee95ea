/*
 * Copies config.yml and the es_ES, en_US and fr_FR language files from the plugin jar into its
 * data folder, but only those that are not already there.
 */
package com.telrotix.lovelazuli.storage;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class CreateConfig
{
	private CreateConfig()
	{

	}

	public static void createConfig(Plugin pl)
	{
		File config = new File(pl.getDataFolder() + File.separator + "config.yml");
		File esES = new File(pl.getDataFolder() + File.separator + "es_ES.yml");
		File enUS = new File(pl.getDataFolder() + File.separator + "en_US.yml");
		File frFR = new File(pl.getDataFolder() + File.separator + "fr_FR.yml");
		
		if (!config.exists())
		{
			pl.saveDefaultConfig();
		}
		
		if (!esES.exists())
		{
			// The overwrite flag is true, but it is only reached when the file is absent, so an
			// edited copy is never replaced.
			pl.saveResource("es_ES.yml", true);
		}
		
		if (!enUS.exists())
		{
			pl.saveResource("en_US.yml", true);
		}
		
		if (!frFR.exists())
		{
			pl.saveResource("fr_FR.yml", true);
		}

	}
}
