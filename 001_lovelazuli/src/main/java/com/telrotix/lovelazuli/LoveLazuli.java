/*
 * Starts the plugin by creating its configuration, loading the map of protected blocks, passing
 * that map to the event loader and then loading the commands, in that order; shutdown does
 * nothing.
 */
package com.telrotix.lovelazuli;

import com.telrotix.lovelazuli.methods.LoadBlockList;
import com.telrotix.lovelazuli.methods.LoadCommands;
import com.telrotix.lovelazuli.methods.LoadEvents;
import com.telrotix.lovelazuli.storage.CreateConfig;

import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 *
 * main Plugin class
 */
public class LoveLazuli extends JavaPlugin{
    
    @Override
    public void onEnable(){
        CreateConfig.createConfig(this);
        
        Map blocklist = LoadBlockList.load(this);
        LoadEvents.load(this, blocklist);
        LoadCommands.load(this);
        
        
    }

    @Override
    public void onDisable(){
   
    }
}
