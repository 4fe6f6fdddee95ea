/*
 * Drives the LoveLazuli plugin end to end through text actions and reads back what it did. start
 * writes an optional edited config.yml into a temporary plugins folder, points Bukkit at a fresh
 * Server of the given version, sends System.out into a buffer, then loads and enables the plugin
 * and wraps the server in a StubServer whose run method turns actions into events and commands.
 * Tests check results through region, which asks WorldGuard for a region in the world named world,
 * through lastMessage, firstDrop and the captured console text. start must come first in every
 * test because the helpers read server and host, and restoreStandardOut puts System.out back after
 * each test.
 */
package com.telrotix.lovelazuli;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StubServer;

// Each test starts the stand-in server, loads LoveLazuli from its classes and acts as its users do.
class LoveLazuliTest {

	/**
	 * Text a refused player gets under the default language, shared by refused placing, breaking,
	 * adduser and remuser.
	 */
	private static final String NOPERM = "You are not allowed to do that here";

	/**
	 * JUnit gives each test method a fresh empty directory here, so no config or language file
	 * written by one test is seen by the next.
	 */
	@TempDir
	File plugins;

	/**
	 * Collects everything printed once start redirects System.out, including the plugin's banners
	 * and the messages of the console and command block senders, which print.
	 */
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * Taken at construction, before any redirect, so the AfterEach method can restore the real
	 * stream.
	 */
	private final PrintStream standardOut = System.out;
	private Server server;
	private StubServer host;

	@AfterEach
	void restoreStandardOut() {
		System.setOut(standardOut);
	}

	// each pair of settings replaces a text of the shipped config.yml, written before enabling
	private void start(String version, String... replacements) throws Exception {
		// With no replacements nothing is written, and the plugin must produce config.yml itself,
		// which the first test checks.
		if (replacements.length > 0) {
			// A target text that is not found leaves the config unchanged, because String.replace
			// then matches nothing, so a mistyped target quietly runs the test on defaults.
			String config = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8);
			// Settings go in pairs, target then replacement; an odd count throws
			// ArrayIndexOutOfBoundsException at replacements[i + 1].
			for (int i = 0; i < replacements.length; i += 2) {
				config = config.replace(replacements[i], replacements[i + 1]);
			}
			// Written under plugins/LoveLazuli before loading, so the edited config is in place
			// when the plugin is enabled.
			File dataFolder = new File(plugins, "LoveLazuli");
			dataFolder.mkdirs();
			Files.writeString(new File(dataFolder, "config.yml").toPath(), config);
		}
		// A new Server on each call lets one test start several times, as the full-height test
		// does with three versions; setServer makes the static Bukkit calls see this one.
		server = new Server(version);
		Bukkit.setServer(server);
		// Redirected before loading so the enable banner lands in console; autoflush keeps the
		// buffer current for every assertion.
		System.setOut(new PrintStream(console, true, UTF_8));
		// plugins is passed as the folder that holds the plugin's data folder, the same place
		// start wrote config.yml.
		server.getPluginManager().loadPlugin(getClass().getClassLoader(), plugins);
		server.getPluginManager().enablePlugins();
		host = new StubServer(server);
	}

	/**
	 * Region ids are the block's x-y-z, as 10-64-10 for a block at 10 64 10; a missing id gives
	 * null.
	 */
	private ProtectedRegion region(String id) {
		return WorldGuard.getInstance().getPlatform().getRegionContainer().get(new World("world")).getRegion(id);
	}

	/**
	 * Throws IndexOutOfBoundsException when the player has received no message, since the index is
	 * then -1.
	 */
	private String lastMessage(String player) {
		List<String> messages = server.getPlayer(player).getMessages();
		return messages.get(messages.size() - 1);
	}

	/**
	 * Throws IndexOutOfBoundsException when nothing has dropped in world.
	 */
	private ItemStack firstDrop() {
		return server.getWorld("world").getDrops().get(0);
	}

	@Test
	void enableWritesConfigAndLanguagesAndBothBannersShowTheVersion() throws Exception {
		start("1.20.4");
		for (String name : List.of("config.yml", "en_US.yml", "es_ES.yml", "fr_FR.yml")) {
			assertTrue(new File(plugins, "LoveLazuli/" + name).isFile(), name);
		}
		// \033[32;1m is the ANSI code for bold green, so this checks that version 1.0 comes right
		// before the coloured Loaded word.
		assertTrue(console.toString(UTF_8).contains("1.0 \033[32;1mLoaded"));
		server.getPluginManager().disablePlugins();
		// \033[31;1m is bold red, checked only after disablePlugins has run.
		assertTrue(console.toString(UTF_8).contains("1.0 \033[31;1mDisabled"));
	}

	@Test
	void placingAProtectionBlockMakesARegionOwnedByThePlacer() throws Exception {
		start("1.20.4");
		assertEquals("place cancelled: false", host.run("place alice lapis_block 10 64 10"));
		// With lapis_block's radius of 5 and allvert off, the box reaches 5 each way from 10 64
		// 10: x and z from 5 to 15, y from 59 to 69.
		assertEquals("region 10-64-10 (5, 59, 5) to (15, 69, 15) owners [alice] members [] flags {"
				+ " greeting=\u00A7aYou entered the land of alice farewell=\u00A7eYou left the land of alice"
				+ " pvp=DENY deny-spawn=[zombie] }", host.run("regions"));
		assertEquals("This area is now protected", lastMessage("alice"));
	}

	@Test
	void placingIsRefusedOverAnotherOwnersRegionAndInADisallowedWorld() throws Exception {
		start("1.20.4");
		host.run("place alice lapis_block 0 64 0");
		// bob's box at 6 64 0 would span x 1 to 11, overlapping alice's -5 to 5, so the place is
		// cancelled and no region 6-64-0 exists.
		assertEquals("place cancelled: true", host.run("place bob lapis_block 6 64 0"));
		assertEquals(NOPERM, lastMessage("bob"));
		assertNull(region("6-64-0"));
		// Refused even though no region is there, because world_the_end is a world where
		// protection blocks may not be placed.
		assertEquals("place cancelled: true", host.run("place carol lapis_block 0 64 0 world_the_end"));
		assertEquals(NOPERM, lastMessage("carol"));
		assertEquals("no regions in world_the_end", host.run("regions world_the_end"));
	}

	@Test
	void ownerBreakingTheBlockRemovesTheRegionAndDropsTheNamedBlock() throws Exception {
		start("1.20.4");
		host.run("place alice lapis_block 0 64 0");
		host.run("break alice 0 64 0");
		assertNull(region("0-64-0"));
		// getItemMeta gives a copy, so reading it once is enough; the name shows &9 turned into
		// the section sign, and the enchantment's tooltip line is hidden by the flag.
		ItemMeta meta = firstDrop().getItemMeta();
		assertEquals(Material.LAPIS_BLOCK, firstDrop().getType());
		assertEquals("\u00A79Lapis protection", meta.getDisplayName());
		assertEquals(Map.of(Enchantment.ARROW_INFINITE, 1), meta.getEnchants());
		assertEquals(Set.of(ItemFlag.HIDE_ENCHANTS), meta.getItemFlags());
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(0, 64, 0).getType());
		assertEquals("The protection of this area is removed", lastMessage("alice"));
	}

	@Test
	void othersBreakTheBlockOnlyWithBypass() throws Exception {
		start("1.20.4");
		host.run("place alice lapis_block 0 64 0");
		// Without the bypass permission the break is cancelled, so the region stays and the block
		// is not set to air.
		host.run("break bob 0 64 0");
		assertEquals(NOPERM, lastMessage("bob"));
		assertNotNull(region("0-64-0"));
		assertEquals(Material.LAPIS_BLOCK, server.getWorld("world").getBlockAt(0, 64, 0).getType());
		// The perm action grants the permission directly; the same break then removes alice's
		// region.
		host.run("perm bob lovelazuli.bypass");
		host.run("break bob 0 64 0");
		assertNull(region("0-64-0"));
	}

	@Test
	void pistonsCannotMoveProtectionBlocks() throws Exception {
		start("1.20.4");
		host.run("place alice lapis_block 0 64 0");
		// Stone is no protection block, so this makes no region and gives a block that pistons may
		// move.
		host.run("place alice stone 20 64 20");
		// Only the protection block at 0 64 0 is held; the stone at 20 64 20 moves both ways.
		assertEquals("piston extend cancelled: true", host.run("piston extend 0 64 0"));
		assertEquals("piston retract cancelled: true", host.run("piston retract 0 64 0"));
		assertEquals("piston extend cancelled: false", host.run("piston extend 20 64 20"));
		assertEquals("piston retract cancelled: false", host.run("piston retract 20 64 20"));
	}

	@Test
	void addUserMakesAPlayerAMemberOfTheOwnersRegion() throws Exception {
		start("1.20.4");
		host.run("place alice lapis_block 0 64 0");
		host.run("as alice adduser bob");
		assertEquals("bob is now a member of this region", lastMessage("alice"));
		assertTrue(region("0-64-0").getMembers().contains("bob"));
		// bob is a member, not an owner, so he may not add others.
		host.run("as bob adduser carol");
		assertEquals(NOPERM, lastMessage("bob"));
		assertFalse(region("0-64-0").getMembers().contains("carol"));
		// Two names are a usage error; the command takes exactly one player.
		host.run("as alice adduser bob carol");
		assertEquals("Usage: /adduser <player>", lastMessage("alice"));
	}

	@Test
	void remUserRemovesAMemberOfTheOwnersRegion() throws Exception {
		start("1.20.4");
		host.run("place alice lapis_block 0 64 0");
		host.run("as alice adduser bob");
		// bob may not remove even himself, as only the region's owner may.
		host.run("as bob remuser bob");
		assertEquals(NOPERM, lastMessage("bob"));
		host.run("as alice remuser bob");
		assertEquals("The player is no longer a member of this region", lastMessage("alice"));
		assertFalse(region("0-64-0").getMembers().contains("bob"));
		// Removing bob a second time reports that he is not a member instead of doing nothing.
		host.run("as alice remuser bob");
		assertEquals("That player is not a member of this region", lastMessage("alice"));
		host.run("as alice remuser");
		assertEquals("Usage: /remuser <player>", lastMessage("alice"));
	}

	@Test
	void consoleAndCommandBlockAreToldThatOnlyPlayersMayUseTheCommands() throws Exception {
		start("1.20.4");
		// A line that matches no StubServer action is dispatched as the console, so this is
		// adduser sent from the console.
		host.run("adduser bob");
		host.run("cmdblock remuser bob");
		// The console line carries the ANSI red code and the command block line the section-sign
		// code §c, so each sender gets its own coloured form of the same text.
		assertTrue(console.toString(UTF_8).contains("[console] \033[31;1mOnly a player can use this command"));
		assertTrue(console.toString(UTF_8).contains("[command block] \u00A7cOnly a player can use this command"));
	}

	@Test
	void fullHeightRegionsSpanTheHeightOfTheServersVersion() throws Exception {
		start("1.20.4");
		host.run("place alice diamond_block 0 64 0");
		// On 1.20.4 the diamond block's box spans y -64 to 319, the full world height, while x and
		// z reach 10 each way.
		assertTrue(host.run("regions").startsWith("region 0-64-0 (-10, -64, -10) to (10, 319, 10) "));
		// start replaces the server; with allvert true even lapis_block spans full height, which
		// on 1.16.5 is y 0 to 255.
		start("1.16.5", "allvert: false", "allvert: true");
		host.run("place alice lapis_block 0 64 0");
		assertTrue(host.run("regions").startsWith("region 0-64-0 (-5, 0, -5) to (5, 255, 5) "));
		// The bare version 1.20, with no patch number, must still give the -64 to 319 height.
		start("1.20");
		host.run("place alice diamond_block 0 64 0");
		assertTrue(host.run("regions").startsWith("region 0-64-0 (-10, -64, -10) to (10, 319, 10) "));
	}

	@Test
	void aProtectionBlockWithStatesIsMatchedByItsName() throws Exception {
		// Adds furnace with radius 3 to the block list and a custom name for it, by rewriting the
		// lapis_block entry and the custom_messages key.
		start("1.20.4", "  lapis_block: 5\n", "  lapis_block: 5\n  furnace: 3\n",
				"custom_messages:\n", "custom_messages:\n  furnace: '&7Furnace protection'\n");
		// The states [facing=north] follow the name, so the plugin must match on furnace alone;
		// radius 3 gives x and z -3 to 3 and y 61 to 67.
		host.run("place alice furnace[facing=north] 0 64 0");
		assertTrue(host.run("regions").startsWith("region 0-64-0 (-3, 61, -3) to (3, 67, 3) "));
		host.run("break alice 0 64 0");
		assertNull(region("0-64-0"));
	}

	@Test
	void spanishLanguageGivesSpanishMessages() throws Exception {
		start("1.20.4", "lang: en_US", "lang: es_ES");
		host.run("place alice lapis_block 0 64 0");
		assertEquals("Esta zona ahora está protegida", lastMessage("alice"));
	}

	@Test
	void withoutCustomMessagesThePlainBlockIsDropped() throws Exception {
		start("1.20.4", "enable_custom_message: true", "enable_custom_message: false");
		host.run("place alice lapis_block 0 64 0");
		host.run("break alice 0 64 0");
		assertNull(firstDrop().getItemMeta().getDisplayName());
		assertTrue(firstDrop().getItemMeta().getEnchants().isEmpty());
	}
}
