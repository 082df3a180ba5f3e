/*
 * Binds one placeholder identifier to a function that produces its text for a given player.
 * ReplacerManager finds a replacer by exact, case-sensitive identifier match and then calls
 * replace.
 */
package me.mylogo.darkchat.replacer;

import java.util.function.Function;

import org.bukkit.entity.Player;

public class Replacer {
	
	private String identifier;
	
	private Function<Player, String> replacer;
	
	public Replacer(String identifier, Function<Player, String> replacer) {
		this(identifier);
		this.replacer = replacer;
	}
	
	public Replacer(String identifier) {
		this.identifier = identifier;
	}

	public boolean replaces(String identifier) {
		return this.identifier.equals(identifier);
	}
	
	public String replace(Player player) {
		return replacer.apply(player);
	}
}
