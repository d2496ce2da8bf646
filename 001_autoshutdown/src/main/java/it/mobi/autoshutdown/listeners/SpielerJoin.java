package it.mobi.autoshutdown.listeners;

import it.mobi.autoshutdown.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SpielerJoin implements Listener {
	private Main plugin;
	
	public SpielerJoin(Main pl) {
	    plugin = pl;
	}
	
	private Main pl;

	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e){
		// Stops any pending shutdown countdown as soon as anyone joins; SpielerLeave checks again
		// when the last player leaves.
		plugin.getStopServer().cancelTimer();
		
		System.out.println(Main.prefix+"PlayerCount: "+Bukkit.getOnlinePlayers().size());
		System.out.println(Main.prefix+"Server Shutdown-Timer canceled");
		
	}
	
}
