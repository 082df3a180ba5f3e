// Stand-in for the Bukkit API: an online player, who prints and keeps what it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Player implements Entity, OfflinePlayer {

	private Server server;

	private String name;

	private UUID uuid = UUID.randomUUID();

	private Location location;

	private boolean op;

	private List<String> messages = new ArrayList<>();

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Server getServer() {
		return server;
	}

	public boolean getAllowFlight() {
		return false;
	}

	public float getFlySpeed() {
		return 0.1f;
	}

	/**
	 * An operator has every permission, others none.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public void teleport(Location location) {
		this.location = location;
	}

	/**
	 * The other online players of this world inside the box of the given half-sizes.
	 */
	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return server.getOnlinePlayers().stream().filter(p -> p != this && p.getWorld() == getWorld()
				&& Math.abs(p.location.getX() - location.getX()) <= x
				&& Math.abs(p.location.getY() - location.getY()) <= y
				&& Math.abs(p.location.getZ() - location.getZ()) <= z).collect(Collectors.toList());
	}

	/**
	 * A line starting with '/' is a command; any other goes through the chat listeners to every
	 * recipient they leave.
	 */
	public void chat(String line) {
		if(line.startsWith("/")) {
			server.getCommandMap().dispatch(this, line.substring(1));
		}else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, new HashSet<>(server.getOnlinePlayers()));
			server.getPluginManager().callEvent(event);
			event.getRecipients().forEach(p -> p.sendMessage("<" + name + "> " + line));
		}
	}
}
