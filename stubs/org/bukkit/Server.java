// Stand-in for a Minecraft server and the Bukkit API: one world, its players and the console.
// main starts it with the plugin that plugin.yml names and reads lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private World world = new World("world");

	private PluginManager pluginManager = new PluginManager();

	private CommandMap commandMap = new CommandMap();

	private Map<String, Player> players = new LinkedHashMap<>();

	private CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public String getName() {
		return "StandIn";
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandMap getCommandMap() {
		return commandMap;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void broadcastMessage(String message) {
		players.values().forEach(p -> p.sendMessage(message));
		console.sendMessage(message);
	}

	/**
	 * A player of that name joins at 0 0 0 on first use.
	 */
	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, n -> new Player(this, n, new Location(world, 0, 0, 0)));
	}

	/**
	 * Lines: "NAME X Y Z TEXT" (the player stands there and chats TEXT), "op NAME", or "/COMMAND"
	 * for the console.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		synchronized(server) {
			server.pluginManager.enablePlugin(plugin);
		}
		for(String line; (line = in.readLine()) != null; ) {
			String[] words = line.split(" ", 5);
			synchronized(server) {
				if(line.startsWith("/")) {
					server.commandMap.dispatch(server.console, line.substring(1));
				}else if(words[0].equals("op")) {
					server.getPlayer(words[1]).setOp(true);
				}else {
					Player player = server.getPlayer(words[0]);
					player.teleport(new Location(server.world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
					player.chat(words[4]);
				}
			}
		}
	}
}
