package com.telrotix.lovelazuli.events;

import com.telrotix.lovelazuli.methods.ActionBarMessages;
import com.telrotix.lovelazuli.methods.GetLanguageMessage;
import com.telrotix.lovelazuli.methods.TextColorFormat;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.Plugin;

/**
 * Deletes a region when its block is broken by an owner or by a player with lovelazuli.bypass.
 */
public class RemoveRegion implements Listener{
    
    Plugin pl; //Plugin call
    Map blocklist;
    
    public RemoveRegion(){
        
    }
    
    public RemoveRegion(Plugin pl, Map blocklist){
        this.pl = pl;
        this.blocklist = blocklist;
    }
    
    //Event which checks for when a player breaks one of the special blocks
    @EventHandler
    public void onBlockRemove(BlockBreakEvent e){
        e.getBlock(); //Call destroyed block
        
        // Uses the same key format as CreateRegion. Blocks of listed types with no matching region
        // break normally.
        if(blocklist.containsKey(e.getBlock().getBlockData().getAsString().toLowerCase().substring(10))){
            Location bloc = e.getBlock().getLocation();
            String regionname = Integer.toString(bloc.getBlockX()) + "-" + Integer.toString(bloc.getBlockY()) + "-" + Integer.toString(bloc.getBlockZ());
            
            //WG API Calls
            RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer();
            LocalPlayer lp = WorldGuardPlugin.inst().wrapPlayer(e.getPlayer());
            RegionManager rm = rc.get(lp.getWorld());
            
            //Check if region exists
            if(checkRegion(regionname,rm,bloc)){
                removeRegion(regionname, e, rm, lp, bloc, e.getPlayer());
                // Cancelled in both cases. A refused break keeps the block. An allowed one has
                // already set air and dropped the item, so vanilla drops do not double it.
                e.setCancelled(true);
            }       
        }
    }
    
    //WG Method
    private void removeRegion(String regionName, BlockBreakEvent e, RegionManager rm, LocalPlayer lp, Location bloc, Player p){
        WorldGuard.getInstance().getPlatform().getRegionContainer();
        ProtectedRegion reg = rm.getRegion(regionName);
        String message;
        
        if(!reg.getOwners().contains(lp) && !p.hasPermission("lovelazuli.bypass")){
            message = TextColorFormat.format(GetLanguageMessage.getLanguageMessage("noperm"));
        }else{
            rm.removeRegion(regionName);
        
            //Drop item as an item for ease of physically storage
            bloc.getWorld().dropItem(bloc, e.getBlock().getState().getData().toItemStack(1));
            e.getBlock().setType(Material.AIR);
        
            message = TextColorFormat.format(GetLanguageMessage.getLanguageMessage("regiondeleted"));
        }
        
        //Send action bar message to player
        ActionBarMessages.sendActionBar(TextColorFormat.format(message), p);
    }
    
    private boolean checkRegion(String regName, RegionManager rm, Location l){
        boolean rtrn = false;
        
        //Checks to see if region is within a region instance
        ApplicableRegionSet r = rm.getApplicableRegions(BlockVector3.at(l.getBlockX(), l.getBlockY(), l.getBlockZ()));
        
        //Checks to see if the region you are breaking matches any of the regions you're trying to destroy
        for(ProtectedRegion reg : r.getRegions()){
            // Only a region with this exact id covering the block counts; other overlapping
            // regions are ignored.
            if(reg.getId().equals(regName)){
                rtrn = true;
            }
        }
        
        return rtrn;
    }
    
}
