// Stand-in for the Bukkit API's SignChangeEvent: a player wrote a sign.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent {

	private final Player player;
	private final Block block;

	public SignChangeEvent(Player player, Block block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {return player;}
	public Block getBlock() {return block;}

}
