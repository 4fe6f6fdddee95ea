/*
 * Returns the config's blocks section as a map. getValues(true) also walks nested sections, giving
 * dotted keys such as "a.b".
 */
package com.telrotix.lovelazuli.methods;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class LoadBlockList {


    private LoadBlockList() {

    }

    public static Map load(Plugin pl) {
        FileConfiguration fc = pl.getConfig();
                ConfigurationSection cs = fc.getConfigurationSection("blocks");
        return cs.getValues(true);
    }
}
