// Stand-in for the Bukkit API's SignChangeEvent: a player wrote a sign; the block gets the lines
// after the event.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * No setLine and no cancelling, unlike Bukkit's SignChangeEvent.
 */
public class SignChangeEvent {

	private final Player player;
	private final Block block;
	private final String[] lines;

	public SignChangeEvent(Player player, Block block, String[] lines) {
		this.player = player;
		this.block = block;
		this.lines = lines;
	}

	public Player getPlayer() {return player;}
	public Block getBlock() {return block;}
	public String[] getLines() {return lines;}

}
