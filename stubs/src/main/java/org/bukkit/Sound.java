// Stand-in for the Bukkit API's Sound: only the sounds the plug-ins play.
package org.bukkit;

public enum Sound {
	UI_TOAST_IN
}
