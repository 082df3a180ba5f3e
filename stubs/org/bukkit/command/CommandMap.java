// Stand-in for the Bukkit API: finds commands by name or alias.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {

	private Map<String, Command> commands = new HashMap<>();

	public void register(String fallbackPrefix, Command command) {
		commands.put(command.getName(), command);
		command.getAliases().forEach(alias -> commands.put(alias, command));
	}

	/**
	 * The first word picks the command, the others are its arguments.
	 */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command.");
		}else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
