/*
 * Reads one entry from the plugin's in-memory config map, which LoadConfig fills.
 */
package com.telrotix.lovelazuli.storage;

import com.telrotix.lovelazuli.LoveLazuli;
import com.telrotix.lovelazuli.methods.GetLoveLazuliInstance;

public class GetConfigEntry
{
    private GetConfigEntry() { }

    public static Object getConfigEntry(String entry) {
        LoveLazuli plugin = GetLoveLazuliInstance.getInstance();

        // Keys are full dotted paths, so a nested value is looked up as "section.key".
        return plugin.getConfigH().get(entry);

    }
}
