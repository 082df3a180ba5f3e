// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit, where teleport returns whether it succeeded, teleport here returns nothing.
 */
public interface Entity extends CommandSender {

	Location getLocation();

	void teleport(Location location);

	List<Entity> getNearbyEntities(double x, double y, double z);
}
