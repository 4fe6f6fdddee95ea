// Stand-in for WorldGuard: the flags that the plugin and its config name.
package com.sk89q.worldguard.protection.flags;

import com.sk89q.worldedit.world.entity.EntityType;

public final class Flags {

	public static final StringFlag GREET_MESSAGE = new StringFlag("greeting");
	public static final StringFlag FAREWELL_MESSAGE = new StringFlag("farewell");
	public static final SetFlag<EntityType> DENY_SPAWN = new SetFlag<>("deny-spawn");
	public static final StateFlag PVP = new StateFlag("pvp");

	private Flags() {}
}
