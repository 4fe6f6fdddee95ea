package com.telrotix.lovelazuli.storage;

import com.telrotix.lovelazuli.LoveLazuli;
import com.telrotix.lovelazuli.methods.GetLoveLazuliInstance;

public class GetConfigEntry
{
    private GetConfigEntry() { }

    public static Object getConfigEntry(String entry) {
        Object rtrn = null;

        LoveLazuli plugin = GetLoveLazuliInstance.getInstance();

        rtrn = plugin.getConfigH().get(entry);

        return rtrn;

    }
}
