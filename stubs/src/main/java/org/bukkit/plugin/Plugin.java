// Stand-in for the Bukkit API's Plugin: a loaded plug-in, which gets events only while enabled.
package org.bukkit.plugin;

public interface Plugin {

	boolean isEnabled();

}
