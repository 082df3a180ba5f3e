package me.mylogo.darkchat.command;

import org.bukkit.entity.Player;

/**
 * A command only players may run; Commands registers it and fills its prefix.
 */
@Sender(sender = SenderType.PLAYER_ONLY)
public abstract class PlayerCommand {

	String name;

	String[] aliases;

	@Inject
	private String prefix;

	public PlayerCommand(String name, String... aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	protected abstract void execute(Player player, ArgumentParser ap);

	protected String prefixedMessage(String message) {
		return prefix + message;
	}
}
