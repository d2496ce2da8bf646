/*
 * Bukkit plug-in entry point. On enable it prepares the config, registers the join and leave
 * listeners, and creates the StopServer that the listeners reach through getStopServer. On disable
 * it cancels any pending countdown.
 */
package it.mobi.autoshutdown.main;

import it.mobi.autoshutdown.listeners.SpielerJoin;
import it.mobi.autoshutdown.listeners.SpielerLeave;
import it.mobi.autoshutdown.listeners.StopServer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public static String prefix = "§5[Kestrel's AutoShutdown]§r ";
	public void onEnable(){
		reloadConfig();
		saveDefaultConfig();
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new SpielerJoin(this), this);
		pm.registerEvents(new SpielerLeave(this), this);
		// Copies default values into the config and saves it, so the default keys exist before
		// StopServer reads them.
		registerConfig();
		stopServer = new StopServer(this);
		System.out.println("--=[ Kestrel's Autoshutdown is active! ]=--");
	}
	
	private void registerConfig() {
        getConfig().options().copyDefaults(true);
        reloadConfig();
        saveConfig();
	}

	public void onDisable(){
		// The countdown's Timer thread would otherwise outlive the plug-in and still shut the
		// server down.
		stopServer.cancelTimer();
	}

	public void stopServer(){
		setEnabled(false);
	}

	private static StopServer stopServer;

	public StopServer getStopServer() {
		return stopServer;
	}

}
