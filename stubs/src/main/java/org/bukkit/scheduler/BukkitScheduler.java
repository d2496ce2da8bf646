// Stand-in for the Bukkit API's BukkitScheduler: runs tasks on the server's one main thread, at 20
// ticks a second.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final ScheduledExecutorService mainThread;

	public BukkitScheduler(ScheduledExecutorService mainThread) {
		this.mainThread = mainThread;
	}

	/**
	 * Returns no task to cancel; Bukkit's gives a BukkitTask.
	 */
	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		mainThread.schedule(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, delay * 50, TimeUnit.MILLISECONDS);
	}

}
