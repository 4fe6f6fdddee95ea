/*
 * Sends text to a player's action bar. An empty string is skipped, so callers can pass "" to send
 * nothing.
 */
package com.telrotix.lovelazuli.methods;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ActionBarMessages {

	private ActionBarMessages() {}

	public static void sendActionBar(String message, Player p) {
		if(!message.equals("")) {
			p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
		}
	}
}
