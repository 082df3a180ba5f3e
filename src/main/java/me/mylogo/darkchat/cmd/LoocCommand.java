/*
 * Local out-of-character chat. /looc joins the arguments, translates '&' colour codes the sender
 * typed, fills the looc template and sends the result to the sender and to players within 25
 * blocks. With no arguments it shows the usage line instead.
 */
package me.mylogo.darkchat.cmd;

import me.mylogo.darkchat.DarkChat;
import me.mylogo.darkchat.command.ArgumentParser;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class LoocCommand extends RangedPlayerCommand {

	public LoocCommand(DarkChat plugin) {
		super(plugin, 25, "looc");
	}

	@Override
	protected void execute(Player player, ArgumentParser ap) {
		if(ap.hasAtLeast(1)) {
			String message = ChatColor.translateAlternateColorCodes('&', ap.getFrom(0));

			sendRangedMessage(player, plugin.getReplacerManager().replaceMessage(player, plugin.getChatConfig().getLooc(), "msg", message));
		}else {
			player.sendMessage(plugin.getChatConfig().getUsage("looc <message>"));
		}
	}
}
