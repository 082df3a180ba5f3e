// Stand-in for the Bukkit API.
package org.bukkit.util;

/**
 * Keeps only three coordinates and their squared distance, unlike Bukkit's fuller Vector.
 */
public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distanceSquared(Vector o) {
		return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
	}
}
