/*
 * Whisper command, invoked as /whisper or /w. It fills the w template and sends the result to the
 * sender and to players within 3 blocks. Unlike looc and ooc, the typed text is passed on without
 * colour-code translation.
 */
package me.mylogo.darkchat.cmd;

import me.mylogo.darkchat.DarkChat;
import me.mylogo.darkchat.command.ArgumentParser;

import org.bukkit.entity.Player;

public class WhisperCommand extends RangedPlayerCommand {

	public WhisperCommand(DarkChat plugin) {
		super(plugin, 3, "whisper", "w");
	}

	@Override
	protected void execute(Player player, ArgumentParser ap) {
		if(ap.hasAtLeast(1)) {
			String message = ap.getFrom(0);
			sendRangedMessage(player, plugin.getReplacerManager().replaceMessage(player, plugin.getChatConfig().getWhisper(), "msg", message));
		}else {
			player.sendMessage(plugin.getChatConfig().getUsage("w <message>"));
		}
	}
}
