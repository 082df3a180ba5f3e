package me.mylogo.darkchat.command;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers PlayerCommands in the server's command map; @Sender and @Perm decide who may run one.
 */
public class Commands {

	private JavaPlugin plugin;

	private String prefix;

	public Commands(JavaPlugin plugin, String prefix) {
		this.plugin = plugin;
		this.prefix = prefix;
	}

	/**
	 * Fills the command's @Inject fields (the plugin where the field takes it, else the prefix) and
	 * registers it under its name and aliases.
	 */
	public Commands registerCommand(PlayerCommand command) {
		for(Class<?> c = command.getClass(); c != null; c = c.getSuperclass()) {
			for(Field field : c.getDeclaredFields()) {
				if(field.isAnnotationPresent(Inject.class)) {
					field.setAccessible(true);
					try {
						field.set(command, field.getType().isInstance(plugin) ? plugin : prefix);
					}catch(IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}

		Bukkit.getServer().getCommandMap().register(plugin.getName(), new Command(command.name, "", "/" + command.name, Arrays.asList(command.aliases)) {
			@Override
			public boolean execute(CommandSender sender, String label, String[] args) {
				String refusal = getRefusal(command, sender);
				if(refusal != null) {
					sender.sendMessage(prefix + ChatColor.RED + refusal);
				}else {
					command.execute((Player) sender, new ArgumentParser(args));
				}
				return true;
			}
		});
		return this;
	}

	/**
	 * Why the sender may not run the command, or null: the @Sender of its class or nearest
	 * superclass, then its @Perm.
	 */
	private String getRefusal(PlayerCommand command, CommandSender sender) {
		Class<?> c = command.getClass();
		while(c != null && !c.isAnnotationPresent(Sender.class)) {
			c = c.getSuperclass();
		}
		SenderType type = c == null ? SenderType.ANY : c.getAnnotation(Sender.class).sender();
		Perm perm = command.getClass().getAnnotation(Perm.class);

		if(type == SenderType.PLAYER_ONLY && !(sender instanceof Player)) {
			return "Only players can use this command.";
		}else if(type == SenderType.CONSOLE_ONLY && sender instanceof Player) {
			return "Only the console can use this command.";
		}else if(perm != null && !sender.hasPermission(perm.value())) {
			return "You do not have permission to use this command.";
		}
		return null;
	}
}
