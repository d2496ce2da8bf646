/*
 * Plugin entry point: it registers the sign-click and sign-edit listeners and holds the chat
 * prefix. It also parses the server version that ItemLists uses to choose which materials to load.
 */
package it.mobi.elevatorsigns.main;

import it.mobi.elevatorsigns.listeners.CreateElevator;
import it.mobi.elevatorsigns.listeners.Elevator;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static String prefix = "§5[Kestrel's ElevatorSigns]§r ";
	
	@Override
	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Elevator(), this);
		pm.registerEvents(new CreateElevator(), this);
		
		System.out.println("--=[ Kestrel's ElevatorSigns is active! ]=--");
	}
	
	/**
	 * Keeps the text before the first '-'; with two or more dots it drops the last segment, so a
	 * three-part version parses as major.minor.
	 */
	public static double getVersion() {
		String bversion = Bukkit.getBukkitVersion().split("-")[0];
		double ver = 0;
			
		int count = 0;
		for(int i = 0; i<bversion.length(); i++) {
		    if(bversion.charAt(i) == '.')
		        count++;
		}
			
		if(count >= 2) {
			ver = Double.parseDouble(bversion.substring(0, bversion.lastIndexOf('.')));
		} else {
			ver = Double.parseDouble(bversion);
		}
		
		return ver;
	}
	
}
