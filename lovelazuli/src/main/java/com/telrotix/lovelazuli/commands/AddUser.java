/*
 * Handles a one-argument player command that adds the named player as a member of every region at
 * the caller's position that the caller owns. playerPerformed checks the argument count and
 * resolves the world's region manager, and addMember walks the regions there. The returned string
 * is the message for the caller.
 */
package com.telrotix.lovelazuli.commands;

import com.telrotix.lovelazuli.methods.GetLanguageMessage;
import com.telrotix.lovelazuli.obj.PlayerCommand;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 *
 * Class for /adduser command
 */
public class AddUser extends PlayerCommand{


    @Override
    protected String playerPerformed(String[] args, Player p){
        
        String rtrn;
        
        // Any other argument count returns the usage message instead.
        if(args.length == 1){
            RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer();
            LocalPlayer lp = WorldGuardPlugin.inst().wrapPlayer(p);
            RegionManager rm = rc.get(lp.getWorld());
            Location l = p.getLocation();
            BlockVector3 plocvec = BlockVector3.at(l.getX(), l.getY(), l.getZ());
            
            rtrn = addMember(plocvec,rm,lp,args[0]);
            
        }else{
            
            rtrn = GetLanguageMessage.getLanguageMessage("adduserus");
        }
        
        return rtrn;
    }
    
    private String addMember(BlockVector3 plocvec, RegionManager rm, LocalPlayer lp, String p1n){
        String rtrn = "";
        boolean added = false;
        
        for(ProtectedRegion pr :rm.getApplicableRegions(plocvec)){

            if(pr.getOwners().contains(lp)){
                // The name is added exactly as typed, as a player name rather than a UUID.
                pr.getMembers().addPlayer(p1n);
                added = true;
            }
        }
        
        // Standing in no owned region, including standing in no region at all, gives noperm.
        if(added){
            rtrn = GetLanguageMessage.getLanguageMessagePlayer("addedplayer", p1n);
        }else{
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        }
        
        return rtrn;
    }
}
