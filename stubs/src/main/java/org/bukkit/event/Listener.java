// Stand-in for the Spigot server API: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
