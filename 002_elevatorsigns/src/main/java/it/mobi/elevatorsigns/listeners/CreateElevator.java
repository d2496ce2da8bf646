package it.mobi.elevatorsigns.listeners;

import it.mobi.elevatorsigns.main.Main;
import it.mobi.elevatorsigns.utils.ItemLists;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Sends a confirmation when a sign's text marks it as an elevator; it does not cancel or change
 * the sign.
 */
public class CreateElevator implements Listener {

	private Main pl;
	private Elevator el = new Elevator();
	
	private ItemLists il = new ItemLists();
	
	@EventHandler
	public void CreateElevator(SignChangeEvent e)  {
		Player p = e.getPlayer();
		
		ArrayList<Material> wallsigns = il.getWallsigns();
		ArrayList<Material> signs = il.getSigns();
		
		// The block keeps its old text until the event is over, so the new lines are read from
		// the event, joined as Elevator joins a sign's lines.
		if(wallsigns.contains(e.getBlock().getType()) || signs.contains(e.getBlock().getType())) {
			if(el.isLift(String.join("", e.getLines()))) {
				p.sendMessage(pl.prefix + "§aElevator-Sign placed");
			}
		}
	}
	
}
