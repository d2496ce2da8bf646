package it.mobi.autoshutdown.listeners;

import it.mobi.autoshutdown.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Acts only when the last online player quits.
 */
public class SpielerLeave implements Listener {
	private Main plugin;
	
	public SpielerLeave(Main pl) {
	    plugin = pl;
	}

	@EventHandler
	public void PlayerLeave(PlayerQuitEvent e){
		// The leaving player still counts as online, so a count of 1 means the server empties.
		if (Bukkit.getOnlinePlayers().size() == 1){
			// The count printed is always 1, the leaving player included.
			System.out.println(Main.prefix+"PlayerCount: "+Bukkit.getOnlinePlayers().size());
			plugin.getStopServer().checkforPlayers();
		}
	}
	
}
