// Stand-in for the Spigot server API: a command block, which prints.
package org.bukkit.command;

public class BlockCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println("[command block] " + message);
	}
}
