/*
 * Fills %name% placeholders in message templates. Built-in player placeholders are registered at
 * construction and others, such as prfx, are added later. replaceMessage scans each %...% token,
 * prefers a registered replacer, then falls back to key/value pairs from the caller, and otherwise
 * logs the token and leaves it unchanged. Lookup takes the first match in registration order, so a
 * later registration with the same identifier is never used.
 */
package me.mylogo.darkchat.replacer;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ReplacerManager {
	
	/**
	 * Matches a pair of % signs with at least one non-% character between them, and group 1 is the
	 * name. "%%" does not match, and in "a%b%c%" only "%b%" matches.
	 */
	private static final Pattern VARIABLE_FINDER_PATTERN = Pattern.compile("[%]([^%]+)[%]");
	
	private List<Replacer> replacerList;

	private JavaPlugin plugin;

	private boolean hasVault, hasPex;
	
	public ReplacerManager(JavaPlugin plugin) {
		this.plugin = plugin;
		
		replacerList = new ArrayList<>();
		
		initReplacer();

		hasVault = Bukkit.getPluginManager().getPlugin("Vault") != null;
	}
	
	private void initReplacer() {
		registerReplacer("player", OfflinePlayer::getName);
		registerReplacer("player_name", OfflinePlayer::getName);
		registerReplacer("player_displayname", Player::getDisplayName);
		registerReplacer("player_world", p -> p.getWorld().getName());
		registerReplacer("player_uuid", p -> p.getUniqueId().toString());
		registerReplacer("player_server", p -> p.getServer().getName());
		registerReplacer("player_allow_flight", player -> String.valueOf(player.getAllowFlight()));
		registerReplacer("player_fly_speed", p -> String.valueOf(p.getFlySpeed()));

		// The suffix fallback is registered only when Vault is not enabled, so %suffix% then
		// yields "NoVaultInstalled".
		if (!Bukkit.getPluginManager().isPluginEnabled("Vault")) {
			registerReplacer("suffix", p -> "NoVaultInstalled");
		}
	}
	
	public void registerReplacer(@NotNull Replacer replacer) {
		replacerList.add(replacer);
	}

	public void registerReplacer(String identifier, Function<Player, String> replacer) {
		registerReplacer(new Replacer(identifier, replacer));
	}
	
	public String replaceMessage(@NotNull Player player, @NotNull String message, String... additional) {
		// additional holds alternating keys and values, such as ("msg", text). An odd length
		// throws before any scanning starts.
		if(additional.length % 2 != 0)
			throw new RuntimeException("Additional parameters must have an even length!");
		
		Matcher m = VARIABLE_FINDER_PATTERN.matcher(message);

		StringBuffer sb = new StringBuffer();
		
		// This label lets the inner loop continue the outer while loop once a caller key has
		// matched.
		variables:
		while(m.find()) {
			String toReplace = m.group(1);
			
			Replacer replacer = getCorrespondingReplacer(toReplace);
			
			if(replacer != null) {
				String replaced = replacer.replace(player);

				// The output passes through quoteReplacement so that any $ or \ in it stays
				// literal. A null result is logged and replaced with UNDEFINED.
				if(replaced != null)
					m.appendReplacement(sb, Matcher.quoteReplacement(replaced));
				else {
					plugin.getLogger().log(Level.SEVERE, ChatColor.RED + "Could identify " + m.group(0) + " but could not replace it.");

					m.appendReplacement(sb, "UNDEFINED");
				}
			}else {
				// Pairs are scanned in steps of 2 and the first matching key wins. Registered
				// replacers are checked first, so a caller key such as "player" is shadowed.
				// Example: template "%player%: %msg%" with ("msg","hi") for a player named Steve
				// gives "Steve: hi".
				for(int i = 0; i < additional.length; i+=2) {
					if(additional[i].equals(toReplace)) {
						m.appendReplacement(sb, Matcher.quoteReplacement(additional[i + 1]));
						continue variables;
					}
				}

				// No replacement is appended here, so the next appendReplacement or appendTail
				// copies the token into the output verbatim.
				plugin.getLogger().log(Level.SEVERE, ChatColor.RED + "Could not replace expression " + m.group(0) + "! Probably a typo..?");
			}
		}
		
		// This appends the text after the last match, including any tokens that were left
		// unreplaced.
		m.appendTail(sb);
		
		return sb.toString();
	}
	
	private Replacer getCorrespondingReplacer(String identifier) {
		return replacerList
				.stream()
				.filter(replacer -> replacer.replaces(identifier))
				.findFirst()
				.orElse(null);
	}

	public boolean hasVault() {
		return hasVault;
	}

	public boolean hasPex() {
		return hasPex;
	}
}
