/*
 * Dice roll shown to players within 100 blocks. It rolls 1 to 6 by default, or 1 to N when exactly
 * one argument N greater than 0 is given, and fills the roll template's %num%.
 */
package me.mylogo.darkchat.cmd;

import me.mylogo.darkchat.DarkChat;
import me.mylogo.darkchat.command.ArgumentParser;

import org.bukkit.entity.Player;

public class RollCommand extends RangedPlayerCommand {

	public RollCommand(DarkChat plugin) {
		super(plugin, 100, "roll");
	}

	@Override
	protected void execute(Player player, ArgumentParser ap) {
		// Math.random gives a value in [0,1); multiplying by 6 and truncating gives 0 to 5, and
		// adding 1 gives 1 to 6.
		int rolled = (int) (Math.random() * 6) + 1;

		if(ap.hasExactly(1)) {
			int max = ap.getInt(0);

			if(max <= 0) {
				player.sendMessage(prefixedMessage("§cNumber must be greater than 0"));
				return;
			}

			// Example: with max 20, the value lies in [1,21) and is truncated to 1 to 20.
			rolled = (int) (Math.random() * max + 1);
		}

		sendRangedMessage(player, plugin.getReplacerManager().replaceMessage(player, plugin.getChatConfig().getRoll(), "num", String.valueOf(rolled)));
	}
}
