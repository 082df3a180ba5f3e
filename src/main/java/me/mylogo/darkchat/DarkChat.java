/*
 * Plugin entry point. On enable it builds the ReplacerManager, then ChatConfig, which registers
 * into that manager, then registers the five chat commands with the configured prefix, and finally
 * starts listening to chat. Ordinary chat is trimmed to nearby recipients, while the commands send
 * their own ranged or global messages. Other classes reach the shared manager and config through
 * the two getters.
 */
package me.mylogo.darkchat;

import me.mylogo.darkchat.cmd.LoocCommand;
import me.mylogo.darkchat.cmd.OocCommand;
import me.mylogo.darkchat.cmd.RollCommand;
import me.mylogo.darkchat.cmd.WhisperCommand;
import me.mylogo.darkchat.cmd.YellCommand;
import me.mylogo.darkchat.command.Commands;
import me.mylogo.darkchat.replacer.ReplacerManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class DarkChat extends JavaPlugin implements Listener {
	
	private ReplacerManager replacerManager;
	
	private ChatConfig chatConfig;

	@Override
    public void onEnable() {
		// This must run before ChatConfig is built, because the ChatConfig constructor registers
		// the prfx replacer here.
		this.replacerManager = new ReplacerManager(this);
		
		chatConfig = new ChatConfig(this);

		// The prefix is read once, at enable time.
		Commands cmds = new Commands(this, chatConfig.getPrefix());
		cmds.registerCommand(new WhisperCommand(this))
				.registerCommand(new OocCommand(this))
				.registerCommand(new LoocCommand(this))
				.registerCommand(new YellCommand(this))
				.registerCommand(new RollCommand(this));

        // Registering this object as a listener is what makes onChat receive chat events.
        Bukkit.getPluginManager().registerEvents(this, this);
    }
	
	/**
	 * Limits ordinary chat to nearby players of the same world.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();

		Vector playerPos = player.getLocation().toVector();

		// Recipients in another world are dropped first, then any farther than 15 blocks.
		// Comparing squared distance against 225 avoids a square root: a player 12 blocks away
		// (144) stays, and one 16 blocks away (256) is removed.
		e.getRecipients().removeIf(p -> p.getWorld() != player.getWorld() || p.getLocation().toVector().distanceSquared(playerPos) > 225); // range: 15
	}

	public ReplacerManager getReplacerManager() {
		return replacerManager;
	}

	public ChatConfig getChatConfig() {
		return chatConfig;
	}
}
