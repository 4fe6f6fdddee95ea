/*
 * Looks up messages in a YAML language file named by the config's lang entry. The file is re-read
 * from the plugin data folder on every call. The player variant also replaces %player% with the
 * given name.
 */
package com.telrotix.lovelazuli.methods;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class GetLanguageMessage {

    private GetLanguageMessage() {}

    public static String getLanguageMessage(String message) {
        Plugin p = Bukkit.getPluginManager().getPlugin("LoveLazuli"); // Gets LoveLazuli
        String lang = p.getConfig().getString("lang"); // Gets lang string
        // For example, lang "en" resolves to en.yml in the data folder.
        File f = new File(p.getDataFolder() + File.separator + lang + ".yml");
        FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
        return fc.getString(message);
    }
    
    public static String getLanguageMessagePlayer(String message,String pln) {
    	String mes = getLanguageMessage(message);
    	return mes.replace("%player%", pln);
    }

}
