/*
 * Cancels piston pushes and pulls that would move any block whose key is in the map, so a
 * protected block stays at the coordinates its region is named after.
 */
package com.telrotix.lovelazuli.events;

import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;

public class GetPistonBlock implements Listener{
    
    private Map blockMap;
    
    public GetPistonBlock(){
        
    }
    
    public GetPistonBlock(Map blockMap){
        this.blockMap = blockMap;
    }
    
    @EventHandler
    public void onPistonExtend(BlockPistonExtendEvent e){
        
        for(int i = 0; i<e.getBlocks().size(); i++){
            // The key is built as in CreateRegion: the lowercased block data string without its
            // first ten characters.
            if(blockMap.containsKey(e.getBlocks().get(i).getBlockData().getAsString().toLowerCase().substring(10))){
                e.setCancelled(true);
            }
        }
        
    }
    
    @EventHandler
    public void onPistonRetract(BlockPistonRetractEvent e){
        
        for(int i = 0; i<e.getBlocks().size(); i++){
            // For a retract, the list holds the blocks being pulled back.
            if(blockMap.containsKey(e.getBlocks().get(i).getBlockData().getAsString().toLowerCase().substring(10))){
                e.setCancelled(true);
            }
        }
    }
}
