/*
 * Binds the adduser and remuser commands to their executors. getCommand returns null for names
 * absent from plugin.yml.
 */
package com.telrotix.lovelazuli.methods;

import com.telrotix.lovelazuli.commands.AddUser;
import com.telrotix.lovelazuli.commands.RemUser;

import org.bukkit.plugin.java.JavaPlugin;

public class LoadCommands {

	private LoadCommands() {
		
	}
	
	public static void load(JavaPlugin pl) {
		pl.getCommand("adduser").setExecutor(new AddUser());
		pl.getCommand("remuser").setExecutor(new RemUser());
	}
}
