/*
 * Waits ten seconds and then, if nobody is online, starts a Timer that shuts the server down after
 * the configured number of minutes; cancelTimer stops that Timer. The constructor runs the first
 * check, and every check and cancel shares the static delay and Timer.
 */
package it.mobi.autoshutdown.listeners;

import it.mobi.autoshutdown.main.Main;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;

public class StopServer {
	
	public static Timer timer = null;
	
	private Main plugin;
	public StopServer(Main pl) {
	    plugin = pl;
	    checkforPlayers();
	
	}
	
	private Main pl;
	private static int min = 0;

	public void checkforPlayers(){
		plugin.reloadConfig();
		try{
			// The config is reloaded first so that edits take effect. A non-numeric value leaves
			// min at its previous value, and 0 turns the countdown off.
			min = Integer.parseInt(plugin.getConfig().getString("Commands.StopServerAfter"));
		}catch(NumberFormatException e){
			System.out.println(Main.prefix+"Error while loading 'StopServerAfter' value in Config.yml");
		}
		System.out.println(Main.prefix+"Checking for Players in 10 seconds");
		// 200 ticks is ten seconds at Bukkit's 20 ticks per second.
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){

			@Override
			public void run() {
				System.out.println(Main.prefix+"PlayerCount: "+Bukkit.getOnlinePlayers().size());
				if (min != 0){
					if (Bukkit.getOnlinePlayers().size() == 0){
						System.out.println(Main.prefix+min+"min Countdown started");
						timer = new Timer();
						// The delay is in milliseconds, so StopServerAfter 5 gives 300000. The
						// task cancels the Timer on its first run, so the period never repeats.
						timer.scheduleAtFixedRate(new TimerTask() {
							    @Override
							    public void run() {
							        Bukkit.shutdown();
							        timer.cancel();
							        timer = null;
							        System.out.println(Main.prefix+"No Players joined for "+min+" minutes");
							        System.out.println(Main.prefix+"-Shutting down Server-");
							    }
							}, min*60000, min*60000);
					}
				}
			}
		}, 200L);
	}
	public void cancelTimer(){
		try{
			if (min != 0){
				timer.cancel();
			}
		}catch(NullPointerException e){
			// no countdown running
		}
	}
}
