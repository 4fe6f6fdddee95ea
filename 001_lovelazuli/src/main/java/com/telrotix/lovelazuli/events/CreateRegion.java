/*
 * Turns placing a listed block into a WorldGuard cuboid region centred on that block and owned by
 * the player who placed it. onBlockPlace looks the block up in the shared map, whose Integer value
 * is the radius, and passes the location to createRegion. createRegion builds the cuboid, sets the
 * owner and the greet and farewell flags, then asks checkregions whether the placer owns every
 * region it overlaps. Only then is the region added and saved; otherwise the placement is
 * cancelled, and either way the player gets an action-bar message.
 */
package com.telrotix.lovelazuli.events;

import com.telrotix.lovelazuli.methods.ActionBarMessages;
import com.telrotix.lovelazuli.methods.GetLanguageMessage;
import com.telrotix.lovelazuli.methods.TextColorFormat;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flags;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.managers.storage.StorageException;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

public class CreateRegion implements Listener{

    Plugin pl; //Plugin
    Map blockname; //Map to check if block placed is in the list of blocks to protect
    
    public CreateRegion(){
        
    }
    
    public CreateRegion(Plugin pl, Map blockname){
        this.pl = pl;
        this.blockname = blockname;
    }
    
    //Event to check if a player placed one of the blocks
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e){
        Player p = e.getPlayer(); //Call the Player
        FileConfiguration conf = pl.getConfig(); //Call the Config File
        // The lookup key is the lowercased block data string without its first ten characters, so
        // map keys must match that remainder exactly, including any bracketed block state. Players
        // without lovelazuli.place place the block and no region is made.
        if(p.hasPermission("lovelazuli.place") && blockname.containsKey(e.getBlock().getBlockData().getAsString().toLowerCase().substring(10))){
            // The map value must be an Integer; it becomes the radius.
            int radius = (Integer)blockname.get(e.getBlock().getBlockData().getAsString().toLowerCase().substring(10));
            try{
                Location bl = e.getBlock().getLocation();
                createRegion(bl, radius, e.getPlayer(), conf, e);
            }catch(StorageException e1){
                //If StorageException comes up, continue normally
            }
        }
    }
    
    //Check that the player owns every existing region overlapping the new one
    private boolean checkregions(RegionManager rm, ProtectedCuboidRegion pcr, LocalPlayer p){
        // Starting at true means a new region that overlaps nothing passes; any overlapping region
        // whose owners lack the player turns it false.
        boolean rtrn = true;
        
        for(ProtectedRegion pr :rm.getApplicableRegions(pcr)){
            DefaultDomain dd = pr.getOwners();
            
            if(!dd.contains(p)){
                rtrn = false;
            }
        }
        
        return rtrn;
    }
    
    //Creates the region using WG API
    private void createRegion(Location bl, int ratio, Player p, FileConfiguration conf, BlockPlaceEvent e) throws StorageException{ //Create WG Region
        
        String strmes = "";
        // The name is the block's coordinates joined by hyphens, so a block at (10, 64, -5) gives
        // "10-64--5"; RemoveRegion rebuilds the same name from a broken block's location to find
        // the region.
        String regname = Integer.toString(bl.getBlockX()) + "-" + Integer.toString(bl.getBlockY()) + "-" + Integer.toString(bl.getBlockZ());
        BlockVector3 mincoords;
        BlockVector3 maxcoords;
        
        // Without allvert the cuboid reaches out by the radius on all three axes: radius 5 at (10,
        // 64, -5) gives (5, 59, -10) to (15, 69, 0), 11 blocks per side. With allvert, Y runs from
        // 0 to 255 instead.
        if(!pl.getConfig().getBoolean("allvert")){
            mincoords =  BlockVector3.at(bl.getBlockX()-ratio,bl.getBlockY()-ratio,bl.getBlockZ()-ratio);
            maxcoords = BlockVector3.at(bl.getBlockX()+ratio, bl.getBlockY()+ratio, bl.getBlockZ()+ratio);
        }else{
            mincoords =  BlockVector3.at(bl.getBlockX()-ratio,0,bl.getBlockZ()-ratio);
            maxcoords = BlockVector3.at(bl.getBlockX()+ratio, 255, bl.getBlockZ()+ratio);
        }
        
        
        ProtectedCuboidRegion region = new ProtectedCuboidRegion(regname, mincoords, maxcoords);
       
        DefaultDomain dd = new DefaultDomain();
        dd.addPlayer(p.getUniqueId());
                
        region.setOwners(dd);
        // Any %player% in the configured texts becomes the placer's name.
        region.setFlag(Flags.GREET_MESSAGE, TextColorFormat.format(conf.getString("greet_message").replaceAll("%player%", p.getName())));
        region.setFlag(Flags.FAREWELL_MESSAGE, TextColorFormat.format(conf.getString("farewell_message").replaceAll("%player%", p.getName())));
        
        RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer();
        LocalPlayer lp = WorldGuardPlugin.inst().wrapPlayer(p);
        
        RegionManager rm = rc.get(lp.getWorld());
        
        //Check region on creation
        if(checkregions(rm, region,lp)){
            rm.addRegion(region);
            rm.save();
            strmes = GetLanguageMessage.getLanguageMessage("regioncreated");
        }else{
            strmes = GetLanguageMessage.getLanguageMessage("noperm");
            e.setCancelled(true);
        }
        
        
        //Send Action Bar Message
        ActionBarMessages.sendActionBar(TextColorFormat.format(strmes), p);
    }
}
