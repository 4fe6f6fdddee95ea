// Stand-in for the Spigot server API: the server's console, which prints.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}
}
