/*
 * Drives the plugin through players' chat lines and commands and checks what each player was sent.
 * start builds a fresh server for every test, so no messages, operator flags or cooldowns carry
 * over between tests. last reads a player's newest message. template renders a config template for
 * alice with extra name-value pairs, so expected strings follow the config rather than fixed text.
 */
package me.mylogo.darkchat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import me.mylogo.darkchat.command.ArgumentParser;
import me.mylogo.darkchat.command.Commands;
import me.mylogo.darkchat.command.Perm;
import me.mylogo.darkchat.command.PlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job through the plugin as the stand-in server runs it: alice speaks, near stands 2 blocks
 * away, far 20.
 */
class DarkChatTest {

	private Server server;

	private Player alice, near, far;

	private DarkChat plugin;

	@BeforeEach
	void start() {
		server = new Server();
		// Must come before enablePlugin, because Commands.registerCommand reaches the command map
		// through Bukkit.getServer().
		Bukkit.setServer(server);
		alice = server.getPlayer("alice");
		near = server.getPlayer("near");
		near.teleport(new Location(near.getWorld(), 2, 0, 0));
		far = server.getPlayer("far");
		far.teleport(new Location(far.getWorld(), 20, 0, 0));
		plugin = new DarkChat();
		server.getPluginManager().enablePlugin(plugin);
	}

	private String last(Player player) {
		List<String> messages = player.getMessages();
		// Gives null when nothing arrived, so a failing assertEquals reports null rather than
		// throwing an index error.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	private String template(String template, String... additional) {
		// additional is read as name then value, e.g. "msg", "hello" fills %msg%.
		return plugin.getReplacerManager().replaceMessage(alice, template, additional);
	}

	@Test
	void whisperReachesThreeBlocksAsTyped() {
		alice.chat("/w hi &athere");
		// "&a" is expected unchanged here, unlike /looc below. near at 2 blocks gets it, far at 20
		// gets nothing.
		String expected = template(plugin.getChatConfig().getWhisper(), "msg", "hi &athere");
		assertEquals(expected, last(alice));
		assertEquals(expected, last(near));
		assertTrue(far.getMessages().isEmpty());
	}

	@Test
	void loocColoursAndGivesUsage() {
		alice.chat("/looc &ahi");
		// "&a" must come back as section sign plus "a", and far at 20 blocks still receives it.
		assertEquals(template(plugin.getChatConfig().getLooc(), "msg", "\u00a7ahi"), last(far));
		alice.chat("/looc");
		assertTrue(last(alice).startsWith(plugin.getChatConfig().getPrefix()) && last(alice).contains("looc <message>"));
	}

	@Test
	void yellIsUpperCasedWithinFifteenBlocks() {
		alice.chat("/y hey you");
		assertEquals(template(plugin.getChatConfig().getYell(), "msg", "HEY YOU"), last(near));
		assertTrue(far.getMessages().isEmpty());
	}

	@Test
	void oocReachesAllWithCooldownAndBypass() throws InterruptedException {
		alice.chat("/ooc hello");
		// The pause lets time pass, so the wait at 241 is expected to be one less than the full
		// cooldown, e.g. 29 for 30.
		Thread.sleep(5);
		assertEquals(template(plugin.getChatConfig().getOoc(), "msg", "hello"), last(far));
		alice.chat("/ooc again");
		assertEquals(template(plugin.getChatConfig().getYouMustWait(), "seconds", String.valueOf(plugin.getChatConfig().getOocCooldown() - 1)), last(alice));
		// Only the first /ooc reached far; the refused one sent far nothing.
		assertEquals(1, far.getMessages().size());
		// An operator has every permission, and both quick /ooc lines must get through.
		near.setOp(true);
		near.chat("/ooc one");
		near.chat("/ooc two");
		assertTrue(last(far).endsWith("two"));
	}

	@Test
	void rollStaysWithinItsLimit() {
		for(int i = 0; i < 30; i++) {
			alice.chat("/roll 3");
			String rolled = last(far);
			assertTrue(List.of("1", "2", "3").stream().anyMatch(n -> rolled.equals(template(plugin.getChatConfig().getRoll(), "num", n))), rolled);
		}
		alice.chat("/roll 0");
		// /roll 0 is refused with the prefix and a red message.
		assertEquals(plugin.getChatConfig().getPrefix() + "\u00a7cNumber must be greater than 0", last(alice));
	}

	@Test
	void chatReachesFifteenBlocks() {
		alice.chat("hello");
		// The "<alice> hello" form comes from Player.chat; far, at 20 blocks, is left out of the
		// recipients.
		assertEquals("<alice> hello", last(near));
		assertTrue(far.getMessages().isEmpty());
		// Same coordinates in another world: near gets no second line.
		near.teleport(new Location(new World("nether"), 2, 0, 0));
		alice.chat("again");
		assertEquals("<alice> hello", last(near));
	}

	@Test
	void placeholders() {
		assertEquals("alice " + plugin.getChatConfig().getPrefix() + " NoVaultInstalled", template("%player% %prfx% %suffix%"));
		// "$1" must come out literally, and an unknown placeholder stays as written.
		assertEquals("$1 %unknown%", template("%a% %unknown%", "a", "$1"));
		assertThrows(RuntimeException.class, () -> template("%a%", "a"));
		// A replacer registered under an existing name must not change %player%.
		plugin.getReplacerManager().registerReplacer("player", p -> "other");
		assertEquals("alice", template("%player%"));
	}

	@Perm("darkchat.test")
	static class PermCommand extends PlayerCommand {

		@me.mylogo.darkchat.command.Inject
		private JavaPlugin plugin;

		PermCommand() {
			super("permtest", "pt");
		}

		@Override
		protected void execute(Player player, ArgumentParser ap) {
			player.sendMessage(prefixedMessage(plugin.getName() + " " + ap.getFrom(0)));
		}
	}

	@Test
	void commandsCheckSenderAndPermission() {
		new Commands(plugin, "P:").registerCommand(new PermCommand());
		alice.chat("/pt a b");
		// Not an operator, so the refusal is "P:" plus red text.
		assertTrue(last(alice).startsWith("P:\u00a7c"));
		alice.setOp(true);
		alice.chat("/pt a b");
		// getFrom(0) joins "a b" after the plugin's name.
		assertEquals("P:DarkChat a b", last(alice));

		List<String> console = new ArrayList<>();
		// This sender has every permission, yet it is refused: the sender type is checked before
		// @Perm.
		server.getCommandMap().dispatch(new CommandSender() {
			@Override
			public void sendMessage(String message) {
				console.add(message);
			}

			@Override
			public boolean hasPermission(String permission) {
				return true;
			}
		}, "permtest a");
		assertEquals(1, console.size());
		assertTrue(console.get(0).startsWith("P:\u00a7c"));
	}
}
