// Stand-in for a Spigot server with WorldGuard: loads the plugin jars in ./plugins, enables them,
// then reads one action a line from standard input and prints what comes back (see README.md).
package stubs;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class StubServer {

	private final Server server;

	public StubServer(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.getProperty("minecraft.version", "1.20.4"));
		Bukkit.setServer(server);
		File plugins = new File("plugins");
		File[] jars = plugins.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StubServer.class.getClassLoader());
			server.getPluginManager().loadPlugin(loader, plugins);
		}
		server.getPluginManager().enablePlugins();
		StubServer host = new StubServer(server);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
			try {
				String result = host.run(line);
				if (result != null) {
					System.out.println(result);
				}
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.getPluginManager().disablePlugins();
	}

	// one action; gives back what to print, or null where the senders printed it
	public String run(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "":
				return null;
			case "place": {
				Block block = blockFor(words[1], words, 3);
				BlockData before = block.getBlockData();
				int states = (words[2] + "[").indexOf('[');
				Material type = Material.valueOf(words[2].substring(0, states).toUpperCase(Locale.ROOT));
				block.setBlockData(new BlockData(type, words[2].substring(states)));
				Event event = call(new BlockPlaceEvent(block, server.getPlayer(words[1])));
				if (event.isCancelled()) {
					block.setBlockData(before);
				}
				return "place cancelled: " + event.isCancelled();
			}
			case "break": {
				Block block = blockFor(words[1], words, 2);
				Event event = call(new BlockBreakEvent(block, server.getPlayer(words[1])));
				if (!event.isCancelled()) {
					// Only the block turns to air: unlike a real server, no item drops here, so
					// any drop in the world comes from a handler.
					block.setType(Material.AIR);
				}
				return "break cancelled: " + event.isCancelled();
			}
			case "piston": {
				List<Block> moved = List.of(blockAt(location(words, 2)));
				// The event is only reported; nothing moves even when it is not cancelled, unlike
				// a real piston.
				Event event = call(words[1].equals("extend") ? new BlockPistonExtendEvent(moved) : new BlockPistonRetractEvent(moved));
				return "piston " + words[1] + " cancelled: " + event.isCancelled();
			}
			case "tp":
				server.getPlayer(words[1]).teleport(location(words, 2));
				return null;
			case "perm":
				server.getPlayer(words[1]).addPermission(words[2]);
				return null;
			case "as":
				server.dispatchCommand(server.getPlayer(words[1]), line.trim().split("\\s+", 3)[2]);
				return null;
			case "cmdblock":
				server.dispatchCommand(new BlockCommandSender(), line.trim().split("\\s+", 2)[1]);
				return null;
			case "regions":
				return regions(words.length > 1 ? words[1] : "world");
			default:
				server.dispatchCommand(server.getConsoleSender(), line);
				return null;
		}
	}

	// the location given from words[first]: x y z [world]
	private Location location(String[] words, int first) {
		String world = words.length > first + 3 ? words[first + 3] : "world";
		return new Location(server.getWorld(world), Double.parseDouble(words[first]),
				Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]));
	}

	// the block at the given location; the player is put in its world
	private Block blockFor(String playerName, String[] words, int first) {
		Location at = location(words, first);
		Player player = server.getPlayer(playerName);
		Location stand = player.getLocation();
		player.teleport(new Location(at.getWorld(), stand.getX(), stand.getY(), stand.getZ()));
		return blockAt(at);
	}

	private Block blockAt(Location at) {
		return at.getWorld().getBlockAt(at.getBlockX(), at.getBlockY(), at.getBlockZ());
	}

	private Event call(Event event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private String regions(String world) {
		StringBuilder text = new StringBuilder();
		for (ProtectedRegion region : WorldGuard.getInstance().getPlatform().getRegionContainer()
				.get(new com.sk89q.worldedit.world.World(world)).getRegions().values()) {
			text.append("region ").append(region.getId()).append(' ').append(region.getMinimumPoint())
					.append(" to ").append(region.getMaximumPoint()).append(" owners ").append(names(region.getOwners()))
					.append(" members ").append(names(region.getMembers())).append(" flags {");
			region.getFlags().forEach((flag, value) -> text.append(' ').append(flag.getName()).append('=').append(value));
			text.append(" }\n");
		}
		return text.length() == 0 ? "no regions in " + world : text.toString().trim();
	}

	private Set<String> names(DefaultDomain domain) {
		Set<String> names = new TreeSet<>(domain.getPlayers());
		for (Player player : server.getOnlinePlayers()) {
			if (domain.getUniqueIds().contains(player.getUniqueId())) {
				names.add(player.getName());
			}
		}
		return names;
	}
}
