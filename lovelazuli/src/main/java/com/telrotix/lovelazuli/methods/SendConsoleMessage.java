/*
 * Sends an object's string form to the console after converting & codes to ANSI escapes; null
 * prints as "null".
 */
package com.telrotix.lovelazuli.methods;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

public class SendConsoleMessage {
	
	private SendConsoleMessage() {}
	
	public static void sendConsoleMessage(Object message) {
        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
        console.sendMessage(TextColorFormat.formatConsole(String.valueOf(message)));
    }

}
