// Stand-in for the Bukkit API's PlayerQuitEvent: a player is leaving; it counts as online until the event is over.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	public PlayerQuitEvent(Player player) {
		super(player);
	}

}
