/*
 * Loads the plugin's config.yml, writing the bundled default first if none exists, and returns
 * message templates from it with '&' colour codes turned into Minecraft colour codes. The
 * constructor also registers a "prfx" replacer so any template can embed the prefix as %prfx%. It
 * must be built after the plugin's ReplacerManager exists, because the constructor registers into
 * it.
 */
package me.mylogo.darkchat;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class ChatConfig {

	private DarkChat plugin;

	private FileConfiguration config;

	public ChatConfig(DarkChat plugin) {
		this.plugin = plugin;

		initConfig();

		plugin.getReplacerManager().registerReplacer("prfx", p -> getPrefix());
	}

	private void initConfig() {
		// The default is saved before reloading so that a first run has a file to read, and the
		// reload picks up edits made on disk.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();

		config = plugin.getConfig();
	}

	public String getString(String key) {
		return ChatColor.translateAlternateColorCodes('&', config.getString(key));
	}

	public String getPrefix() {
		return getString("prefix");
	}

	public String getOoc() {
		return getString("ooc");
	}

	public String getLooc() {
		return getString("looc");
	}

	public String getWhisper() {
		return getString("w");
	}

	public String getYell() {
		return getString("y");
	}

	/**
	 * %prfx% is substituted directly here rather than through ReplacerManager. For example, a
	 * template "%prfx% /%cmd%" with command "ooc <message>" gives the prefix followed by "/ooc
	 * <message>".
	 */
	public String getUsage(String command) {
		return getString("usage")
				.replace("%prfx%", getPrefix())
				.replace("%cmd%", command);
	}

	public String getYouMustWait() {
		return getString("you_must_wait");
	}

	/**
	 * The value is in seconds, and callers multiply it by 1000. A missing key reads as 0 in Bukkit
	 * configs.
	 */
	public int getOocCooldown() {
		return config.getInt("ooc_cooldown");
	}

	public String getRoll() {
		return getString("roll");
	}
}
