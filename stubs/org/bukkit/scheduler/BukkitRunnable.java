// Stand-in for the Bukkit API: runs a task on a daemon timer, holding the server's lock.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * delay and period are in ticks of 50 ms.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		Server server = Bukkit.getServer();
		new Timer(true).schedule(new TimerTask() {
			@Override
			public void run() {
				synchronized(server) {
					BukkitRunnable.this.run();
				}
			}
		}, delay * 50, period * 50);
	}
}
