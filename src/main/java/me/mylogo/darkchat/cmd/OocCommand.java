/*
 * Global out-of-character chat with a per-player cooldown. lastOoc maps each player's UUID to the
 * time of their last successful send in milliseconds, and execute checks it before sending. A
 * timer running every 300 ticks removes entries whose cooldown has passed, so the map stays small.
 * Players with rpchat.oocbypass skip the check, but their sends are still recorded, and every
 * message goes to all players through broadcastMessage.
 */
package me.mylogo.darkchat.cmd;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.mylogo.darkchat.DarkChat;
import me.mylogo.darkchat.command.ArgumentParser;
import me.mylogo.darkchat.command.PlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class OocCommand extends PlayerCommand {

	/**
	 * This map is shared between execute and the timer task; runTaskTimer runs that task on the
	 * main server thread.
	 */
	private Map<UUID, Long> lastOoc;

	private DarkChat plugin;

	public OocCommand(DarkChat plugin) {
		super("ooc");

		this.plugin = plugin;

		lastOoc = new HashMap<>();

		new BukkitRunnable() {
			@Override
			public void run() {
				long current = System.currentTimeMillis();

				long required = plugin.getChatConfig().getOocCooldown() * 1000;

				// A removed entry behaves like an expired one in execute, because a missing UUID
				// defaults to 0.
				lastOoc.entrySet().removeIf(e -> current - e.getValue() >= required);
			}
		}.runTaskTimer(plugin, 300, 300);
	}

	@Override
	protected void execute(Player player, ArgumentParser ap) {
		if(!player.hasPermission("rpchat.oocbypass")) {
			// The default of 0 makes delta equal to the current epoch time, far above any
			// cooldown, so a player with no record passes.
			long lastMessage = lastOoc.getOrDefault(player.getUniqueId(), 0L);

			long delta = System.currentTimeMillis() - lastMessage;

			long required = plugin.getChatConfig().getOocCooldown() * 1000;

			// Example: with a 10 s cooldown and a last send 3500 ms ago, required is 10000 and
			// delta is 3500, so the wait message shows (10000-3500)/1000 = 6 seconds, truncated.
			if(delta <= required) {
				player.sendMessage(plugin.getReplacerManager().replaceMessage(player, plugin.getChatConfig().getYouMustWait(), "seconds", String.valueOf((required - delta) / 1000)));
				return;
			}
		}

		if(ap.hasAtLeast(1)) {
			// The time is recorded only when a message is actually sent, so a usage error does not
			// start the cooldown.
			lastOoc.put(player.getUniqueId(), System.currentTimeMillis());

			String message = ChatColor.translateAlternateColorCodes('&', ap.getFrom(0));
			Bukkit.broadcastMessage(plugin.getReplacerManager().replaceMessage(player, plugin.getChatConfig().getOoc(), "msg", message));
		}else {
			player.sendMessage(plugin.getChatConfig().getUsage("ooc <message>"));
		}
	}
}
