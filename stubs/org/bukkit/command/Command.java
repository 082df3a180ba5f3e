// Stand-in for the Bukkit API: a command that the CommandMap runs.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

	private String name;

	private List<String> aliases;

	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
