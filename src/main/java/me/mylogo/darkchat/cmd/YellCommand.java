/*
 * Yell command, invoked as /yell or /y. It upper-cases the message, fills the y template and sends
 * the result to the sender and to players within 15 blocks.
 */
package me.mylogo.darkchat.cmd;

import me.mylogo.darkchat.DarkChat;
import me.mylogo.darkchat.command.ArgumentParser;

import org.bukkit.entity.Player;

public class YellCommand extends RangedPlayerCommand {

	public YellCommand(DarkChat plugin) {
		super(plugin, 15, "yell", "y");
	}

	@Override
	protected void execute(Player player, ArgumentParser ap) {
		if(ap.hasAtLeast(1)) {
			// Upper-casing happens before the template is filled, so only the player's text is
			// capitalised, not the template or other placeholders.
			String message = ap.getFrom(0).toUpperCase();

			sendRangedMessage(player, plugin.getReplacerManager().replaceMessage(player, plugin.getChatConfig().getYell(), "msg", message));
		}else {
			player.sendMessage(plugin.getChatConfig().getUsage("y <message>"));
		}
	}
}
