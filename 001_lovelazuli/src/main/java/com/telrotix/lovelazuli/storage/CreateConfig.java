/*
 * Copies the default config and the three bundled language files into the data folder. Each is
 * copied only when its file is missing, so edits on disk survive restarts.
 */
package com.telrotix.lovelazuli.storage;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class CreateConfig {
	public static void createConfig(Plugin pl) {
		File config = new File(pl.getDataFolder() + File.separator
				+ "config.yml");
		File es_ES = new File(pl.getDataFolder() + File.separator + "es_ES.yml");
		File en_US = new File(pl.getDataFolder() + File.separator + "en_US.yml");
		File fr_FR = new File(pl.getDataFolder() + File.separator + "fr_FR.yml");

		if (!config.exists())
			pl.saveDefaultConfig();
		// These file names are what the "lang" setting selects in GetLanguageMessage.
		if (!es_ES.exists())
			pl.saveResource("es_ES.yml", true);
		if (!en_US.exists())
			pl.saveResource("en_US.yml", true);
		if (!fr_FR.exists())
			pl.saveResource("fr_FR.yml", true);

	}
}
