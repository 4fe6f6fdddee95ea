/*
 * Builds the enable and disable console banners with the version from the plugin description, then
 * sends them through SendConsoleMessage. There the & codes become ANSI colors.
 */
package com.telrotix.lovelazuli.methods;

public class PrintLogMessages {
	
	private PrintLogMessages() {}
	
	public static void printEnableMessage() {
		String currentVersion = GetLoveLazuliInstance.getInstance().getDescription().getVersion();
		// formatConsole renders &6 as dark yellow, &c as bright red, &2 as dark green and &a as
		// bright green.
		String enableMessage = "&6.::------------- &cLoveLazuli &6--------------::.\n   &2"
				+ currentVersion + " &aLoaded\n"
				+ "&6.::---------------------------------------::.\n";
		SendConsoleMessage.sendConsoleMessage(enableMessage);
	}
	
	public static void printDisableMessage() {
		String currentVersion = GetLoveLazuliInstance.getInstance().getDescription().getVersion();
		String disableMessage = "&6.::------------- &cLoveLazuli &6-------------::.\n   &4"
				+ currentVersion + " &cDisabled\n"
				+ "&6.::---------------------------------------::.\n";
		SendConsoleMessage.sendConsoleMessage(disableMessage);
	}
}
