// Bukkit server stand-in.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Command> commands = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Bukkit's Server is an interface with no such main loop.
	 */
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String arg : args) {
			String[] parts = arg.split(":");
			server.players.put(parts[0], new Player(parts[0], parts.length > 1 ? parts[1] : null));
		}
		Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) plugin.get("commands")).forEach((name, command) -> server.commands.put(name, new Command(command.get("usage"))));
		((JavaPlugin) Class.forName((String) plugin.get("main")).newInstance()).onEnable();
		CommandSender console = message -> System.out.println("[console] " + message);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" +");
			CommandSender sender = server.players.containsKey(words[0]) ? server.players.get(words[0]) : console;
			String label = words[1].substring(1);
			Command command = server.commands.get(label);
			if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) {
				// Unlike Bukkit, usage is sent unchanged: <command> is not substituted and an
				// empty usage is not skipped.
				sender.sendMessage(command.usage);
			}
		}
	}
}
