// Stand-in for the Bukkit API's Block: one position of a world, with its material and, for a
// sign, its four lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location location;
	private Material type = Material.AIR;
	private final String[] lines = {"", "", "", ""};

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public BlockState getState() {
		return type.name().endsWith("SIGN") ? new Sign(lines.clone()) : new BlockState();
	}

	/** Sets the material and up to four lines of text; lines not given are empty. */
	public void set(Material type, String... text) {
		this.type = type;
		for (int i = 0; i < lines.length; i++) {
			lines[i] = i < text.length ? text[i] : "";
		}
	}

}
