/*
 * Translates & color codes. format hands them to Bukkit for in-game text, while formatConsole
 * replaces each code with an ANSI escape for terminal output.
 */
package com.telrotix.lovelazuli.methods;

import org.bukkit.ChatColor;

public class TextColorFormat {
	
	private TextColorFormat(){}
	
	public static String format(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	public static String formatConsole(String text) {
		String RESET = "\033[0m"; // Text Reset
		// The ";1" variants add the bold or bright attribute, which is how the light colors are
		// told apart from the dark ones.
		String BLACK = "\033[30;1m"; // &8
		String DARK_BLACK = "\033[30m"; // &0
		String RED = "\033[31;1m"; // &c
		String DARK_RED = "\033[31m"; // &4
		String GREEN = "\033[32;1m"; // &a
		String DARK_GREEN = "\033[32m"; // &2
		String YELLOW = "\033[33;1m"; // &e
		String DARK_YELLOW = "\033[33m"; // &6
		String BLUE = "\033[34;1m"; // &9
		String DARK_BLUE = "\033[34m"; // &1
		String PURPLE = "\033[35;1m"; // &d
		String DARK_PURPLE = "\033[35m"; // &5
		String CYAN = "\033[36;1m"; // &b
		String DARK_CYAN = "\033[36m"; // &3
		String WHITE = "\033[37;1m"; // &f
		String DARK_WHITE = "\033[37m"; // &7
		String BOLD = "\033[1m";
		String STRIKE = "\033[9m";
		String UNDERLINE = "\033[4m";
		String ITALIC = "\033[3m";
		String f = text;
		f = f.replace("&0",DARK_BLACK);
		f = f.replace("&1",DARK_BLUE);
		f = f.replace("&2",DARK_GREEN);
		f = f.replace("&3",DARK_CYAN);
		f = f.replace("&4",DARK_RED);
		f = f.replace("&5", DARK_PURPLE);
		f = f.replace("&6",DARK_YELLOW);
		f = f.replace("&7",DARK_WHITE);
		f = f.replace("&8",BLACK);
		f = f.replace("&9",BLUE);
		f = f.replace("&a",GREEN);
		f = f.replace("&b",CYAN);
		f = f.replace("&c",RED);
		f = f.replace("&d",PURPLE);
		f = f.replace("&e",YELLOW);
		f = f.replace("&f",WHITE);
		// &k is removed rather than mapped, since no escape is chosen for it. Only the lowercase
		// forms of the codes are matched here.
		f = f.replace("&k","");
		f = f.replace("&l",BOLD);
		f = f.replace("&m",STRIKE);
		f = f.replace("&n",UNDERLINE);
		f = f.replace("&o",ITALIC);
		f = f.replace("&r",RESET);
		// The trailing reset keeps the last color from carrying into later console output; for
		// example, "&cHi" becomes "\033[31;1mHi\033[0m".
		f = f +RESET;
		
		return f;
	}
}
