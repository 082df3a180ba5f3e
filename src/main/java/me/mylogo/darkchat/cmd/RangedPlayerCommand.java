/*
 * Base class for commands whose output reaches only players near the sender. Subclasses pass a
 * radius to the constructor and call sendRangedMessage with the finished text.
 */
package me.mylogo.darkchat.cmd;

import me.mylogo.darkchat.DarkChat;
import me.mylogo.darkchat.command.PlayerCommand;

import org.bukkit.entity.Player;

public abstract class RangedPlayerCommand extends PlayerCommand {

	private int radius;

	protected DarkChat plugin;

	public RangedPlayerCommand(DarkChat plugin, int range, String name, String... aliases) {
		super(name, aliases);

		this.plugin = plugin;

		radius = range;
	}

	/**
	 * The sender is messaged explicitly because getNearbyEntities does not include the sender. Its
	 * arguments are half-sizes of a box, so the reach is a cube extending radius blocks each way,
	 * not a sphere, and non-player entities are filtered out.
	 */
	protected void sendRangedMessage(int radius, Player by, String message) {
		by.sendMessage(message);
		by.getNearbyEntities(radius, radius, radius).stream().filter(Player.class::isInstance).map(Player.class::cast).forEach(p -> p.sendMessage(message));
	}

	protected void sendRangedMessage(Player by, String message) {
		sendRangedMessage(radius, by, message);
	}
}
