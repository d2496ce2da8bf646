/*
 * Teleports a player who right-clicks a lift sign to the nearest other lift sign straight above or
 * below it in the same column. The handler reads the clicked sign's text through getSigntext and
 * isLift, picks a direction, and scans the column block by block. It stops at the first lift sign
 * it meets, whether or not that spot passes the landing checks. Landing is judged with the
 * ItemLists lists: the feet and head blocks must be in okBlocks, and the floor block must be in
 * neither okBlocks nor notOkFloorBlocks.
 */
package it.mobi.elevatorsigns.listeners;

import it.mobi.elevatorsigns.main.Main;
import it.mobi.elevatorsigns.utils.ItemLists;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Elevator implements Listener {

	private Main pl;
	
	/**
	 * Each Elevator builds its own ItemLists, so the lists are filled once per listener instance.
	 */
	private ItemLists il = new ItemLists();
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void Elevator(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			ArrayList<Material> wallsigns = il.getWallsigns();
			ArrayList<Material> signs = il.getSigns();
			
			if((wallsigns.contains(e.getClickedBlock().getType()) || signs.contains(e.getClickedBlock().getType()))) {
				if(isLift(e.getClickedBlock())) {
					ArrayList<Material> okBlocks = il.getOkBlocks();
					ArrayList<Material> notOkFloorBlocks = il.getNotOkFloorBlocks();
					Location loc = e.getClickedBlock().getLocation();
					Location ploc = p.getLocation();
					String s = getSigntext(e.getClickedBlock());
					// Down only when the text lacks [lift up] and the player sneaks or the text
					// has [lift down]. So sneaking on [Lift] goes down, while sneaking on [Lift
					// up] still goes up.
					Boolean down = false;
					if(!(s.toLowerCase().contains("[lift up]")) && (p.isSneaking() || s.toLowerCase().contains("[lift down]"))) {
						down = true;
					}
					
					// Searches up to 255 blocks away; if no lift sign is found, the click does
					// nothing.
					for(int n= 1; n < 256;n++) {
						Block b = p.getWorld().getBlockAt(loc.getBlockX(), down ? loc.getBlockY()-n : loc.getBlockY()+n, loc.getBlockZ());
						
						if((wallsigns.contains(b.getType()) || signs.contains(b.getType())) && isLift(p.getWorld().getBlockAt(loc.getBlockX(), down ? loc.getBlockY()-n : loc.getBlockY()+n, loc.getBlockZ()))) {
							// The destination keeps the player's own x, z and facing, and only y
							// moves to the target sign's block level, so the floor and space
							// checks run in the player's column.
							double x = ploc.getX();
							double y = down ? loc.getBlockY()-n : loc.getBlockY()+n;
							double z = ploc.getZ();
							float yaw = ploc.getYaw();
							float pitch = ploc.getPitch();
							
							// A wall sign hangs at head height, so the spot one lower (head at the
							// sign, feet below it) is tried first and used when it passes the same
							// checks; otherwise the sign's own level is kept.
							if(wallsigns.contains(b.getType())) {
								Location headLoc2 = new Location(p.getWorld(), x, y, z, yaw, pitch);
								Location tpLoc2 = new Location(p.getWorld(), x, y-1, z, yaw, pitch);
								Location floorLoc2 = new Location(p.getWorld(), x, y-2, z, yaw, pitch);
								
								if(!okBlocks.contains(p.getWorld().getBlockAt(floorLoc2).getType()) && !notOkFloorBlocks.contains(p.getWorld().getBlockAt(floorLoc2).getType())) {
									if(okBlocks.contains(p.getWorld().getBlockAt(tpLoc2).getType()) && okBlocks.contains(p.getWorld().getBlockAt(headLoc2).getType())) {
										y -= 1;
									}
								}
							}
							
							Location headLoc = new Location(p.getWorld(), x, y+1, z, yaw, pitch);
							Location tpLoc = new Location(p.getWorld(), x, y, z, yaw, pitch);
							Location floorLoc = new Location(p.getWorld(), x, y-1, z, yaw, pitch);
							
							
							// For example, stone as the floor passes because it is in neither
							// list, while air or water fails.
							if(!okBlocks.contains(p.getWorld().getBlockAt(floorLoc).getType()) && !notOkFloorBlocks.contains(p.getWorld().getBlockAt(floorLoc).getType())) {
								if(okBlocks.contains(p.getWorld().getBlockAt(tpLoc).getType()) && okBlocks.contains(p.getWorld().getBlockAt(headLoc).getType())) {
									p.teleport(tpLoc);
									p.playSound(tpLoc, Sound.UI_TOAST_IN, 2, 1);
									return;
								} else {
									p.sendMessage(pl.prefix + "§cThe position you want to teleport to is obstructed!");
									return;
								}
							} else {
								p.sendMessage(pl.prefix + "§cThe position you want to teleport to has no floor!");
								return;
							}
							
						}
					}
				}
			}
		}
	}
	
	
	public boolean isLift(Block b) {
		// The block must hold a sign state, or getSigntext's cast throws.
		return isLift(getSigntext(b));
	}
	
	/**
	 * The test is case-insensitive and looks for a substring, so any of the three tags anywhere in
	 * the text counts.
	 */
	public boolean isLift(String s) {
		Boolean ret = false;
		
		if(s.toLowerCase().contains("[lift]") || s.toLowerCase().contains("[lift up]") || s.toLowerCase().contains("[lift down]")) {
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * The lines are joined with no separator, so a tag split across lines, such as "[Lift" then
	 * "]", still matches.
	 */
	public String getSigntext(Block b) {
		String ret = "";
		Sign sign = (Sign) b.getState();
		
		ret = sign.getLine(0) + sign.getLine(1) + sign.getLine(2) + sign.getLine(3);
		
		return ret;
	}
	
	/**
	 * The int casts truncate toward zero, so -3.7 prints as -3.
	 */
	public String printXYZ(Location l) {
		return "X: " + ((int) l.getX() + " Y: " + (int)l.getY() + " Z: " + (int)l.getZ());
	}
	
}
