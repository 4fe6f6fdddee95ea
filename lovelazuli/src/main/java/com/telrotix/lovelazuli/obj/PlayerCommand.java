/*
 * Gives plugin commands a common executor that only players may run. A player's command is handed
 * to the subclass through playerPerformed, and the returned text is colour-formatted and shown on
 * that player's action bar. Command blocks and all other senders get the "noremote" language
 * message instead, so subclasses never see a non-player sender.
 */
package com.telrotix.lovelazuli.obj;

import com.telrotix.lovelazuli.methods.ActionBarMessages;
import com.telrotix.lovelazuli.methods.GetLanguageMessage;
import com.telrotix.lovelazuli.methods.SendConsoleMessage;
import com.telrotix.lovelazuli.methods.TextColorFormat;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class PlayerCommand implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		String mess = "";

		// Only this branch calls playerPerformed, so the cast below cannot fail.
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			mess = playerPerformed(args, p);
			ActionBarMessages.sendActionBar(TextColorFormat.format(mess), p);
		}
		else if (sender instanceof BlockCommandSender)
		{
			mess = GetLanguageMessage.getLanguageMessage("noremote");
			((BlockCommandSender) sender).sendMessage(TextColorFormat.format(mess));
		}
		else
		{
			mess = GetLanguageMessage.getLanguageMessage("noremote");
			// Console and any other sender type fall through to here; this text is not passed
			// through TextColorFormat.
			SendConsoleMessage.sendConsoleMessage(mess);
		}

		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}

	/**
	 * Returns the raw action-bar text for the player; colour formatting is applied by the caller
	 * afterwards.
	 */
	protected abstract String playerPerformed(String[] args, Player p);
}
