// Stand-in for the Bukkit API's Player: what happens to the player is printed to the console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;

public class Player {

	private final String name;
	private Location location;
	private boolean sneaking;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public Location getLocation() {return location;}
	public World getWorld() {return location.getWorld();}
	public boolean isSneaking() {return sneaking;}
	public void setSneaking(boolean sneaking) {this.sneaking = sneaking;}

	/**
	 * Bukkit can refuse a teleport and return false; this stub always moves the player, prints and
	 * returns true.
	 */
	public boolean teleport(Location to) {
		location = to;
		System.out.println(name + " teleported to " + to.getX() + " " + to.getY() + " " + to.getZ());
		return true;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

}
