// Stand-in for a Minecraft server, not the real one: it loads plug-in jars, keeps one world and the
// players online, and runs console commands, events and scheduled tasks on one main thread.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private static final String COMMANDS = "Commands: join NAME [X Y Z] | quit NAME | block X Y Z MATERIAL"
			+ " | sign NAME X Y Z MATERIAL TEXT (lines split at |) | sneak NAME on|off | click NAME X Y Z | stop";

	final String version;
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final ScheduledThreadPoolExecutor mainThread = new ScheduledThreadPoolExecutor(1,
			task -> new Thread(task, "Server thread"));
	final BukkitScheduler scheduler = new BukkitScheduler(mainThread);
	private final File folder;
	private final World world = new World();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	/** A server in the given folder, which becomes the one that Bukkit fronts. */
	public Server(File folder, String version) {
		this.folder = folder;
		this.version = version;
		mainThread.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
		Bukkit.server = this;
	}

	/** The start: java -jar server.jar PLUGIN.jar ..., in the server's folder. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), "1.16.5-R0.1-SNAPSHOT");
		for (String jar : args) {
			server.load(new File(jar).toURI().toURL());
		}
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; !server.mainThread.isShutdown() && (line = in.readLine()) != null;) {
					server.command(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		console.setDaemon(true);
		console.start();
		server.awaitStop(Long.MAX_VALUE);
		System.exit(0);
	}

	/** Loads a plug-in jar, or classes folder, and enables it on the main thread. */
	public JavaPlugin load(URL jar) throws Exception {
		return mainThread.submit(() -> {
			JavaPlugin plugin = JavaPlugin.load(jar, folder);
			plugins.add(plugin);
			plugin.setEnabled(true);
			return plugin;
		}).get();
	}

	/** Runs one console command on the main thread and waits for it. */
	public void command(String line) throws Exception {
		mainThread.submit(() -> run(line.trim().split("\\s+", 7))).get();
	}

	private void run(String[] words) {
		try {
			switch (words[0]) {
			case "join":
				Player joined = new Player(words[1], words.length > 2 ? location(words, 2) : new Location(world, 0, 64, 0, 0, 0));
				players.put(words[1], joined);
				pluginManager.callEvent(new PlayerJoinEvent(joined));
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
				players.remove(words[1]);
				break;
			case "block":
				world.getBlockAt(location(words, 1)).set(Material.valueOf(words[4]));
				break;
			case "sign":
				Player writer = player(words[1]);
				Block sign = world.getBlockAt(location(words, 2));
				String[] lines = words[6].split("\\|");
				sign.set(Material.valueOf(words[5]));
				pluginManager.callEvent(new SignChangeEvent(writer, sign, lines));
				sign.set(sign.getType(), lines);
				break;
			case "sneak":
				if (!words[2].matches("on|off")) {
					throw new IllegalArgumentException(words[2]);
				}
				player(words[1]).setSneaking(words[2].equals("on"));
				break;
			case "click":
				pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK,
						world.getBlockAt(location(words, 2))));
				break;
			case "stop":
				stop();
				break;
			default:
				System.out.println(COMMANDS);
			}
		} catch (RuntimeException e) {
			System.out.println(COMMANDS);
		}
	}

	private Player player(String name) {
		return Objects.requireNonNull(players.get(name), name);
	}

	private Location location(String[] words, int from) {
		return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
				Double.parseDouble(words[from + 2]), 0, 0);
	}

	/** Asks the main thread to stop the server, from any thread, and returns at once. */
	public void shutdown() {
		if (!mainThread.isShutdown()) {
			mainThread.execute(this::stop);
		}
	}

	private void stop() {
		if (!mainThread.isShutdown()) {
			plugins.forEach(plugin -> plugin.setEnabled(false));
			System.out.println("Stopping server");
			mainThread.shutdown();
		}
	}

	/** Waits for the server to stop; true when it has. */
	public boolean awaitStop(long seconds) throws InterruptedException {
		return mainThread.awaitTermination(seconds, TimeUnit.SECONDS);
	}

}
