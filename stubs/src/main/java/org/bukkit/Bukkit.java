// Stand-in for the Bukkit API's Bukkit: a static front on the one current stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	/** Set by each new Server, in the start and in tests. */
	static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static String getBukkitVersion() {
		return server.version;
	}

	public static void shutdown() {
		server.shutdown();
	}

}
