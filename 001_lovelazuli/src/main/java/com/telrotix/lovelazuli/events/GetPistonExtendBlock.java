/*
 * Cancels any piston extension whose pushed blocks include one whose lowercased material name,
 * such as "lapis_block", is a key of the given map.
 */
package com.telrotix.lovelazuli.events;

import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;

public class GetPistonExtendBlock implements Listener{
    
    private Map blockMap;
    
    public GetPistonExtendBlock(){
        
    }
    
    public GetPistonExtendBlock(Map blockMap){
        this.blockMap = blockMap;
    }
    
    @EventHandler
    public void onPistonExtend(BlockPistonExtendEvent e){
        
        for(int i = 0; i<e.getBlocks().size(); i++){
            
            // Keys here are material names, not the block-data strings that CreateRegion uses.
            if(blockMap.containsKey(e.getBlocks().get(i).getType().name().toLowerCase())){
                e.setCancelled(true);
            }
        }
    }
    
    
}
