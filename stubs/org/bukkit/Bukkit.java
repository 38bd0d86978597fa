// Stand-in for the Bukkit API and server: loads the plug-in that plugin.yml names, then reads
// "join NAME PERMISSION...", "NAME /LABEL ARGS..." and "/LABEL ARGS..." lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final CommandSender console = new Sender("CONSOLE", List.of());

	public static Player getPlayer(String name) {
		// Only an exact name, ignoring case, is found here; Bukkit's own lookup also matches a
		// name prefix.
		return players.get(name.toLowerCase());
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static void main(String[] args) throws Exception {
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				run(line);
			}
		}
	}

	public static void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
	}

	public static void run(String line) {
		List<String> words = Arrays.asList(line.trim().split(" +"));
		if (words.get(0).equals("join")) {
			players.put(words.get(1).toLowerCase(), new OnlinePlayer(words.get(1), words.subList(2, words.size())));
			return;
		}
		CommandSender sender = words.get(0).startsWith("/") ? console : getPlayer(words.get(0));
		int at = sender == console ? 0 : 1;
		String label = words.get(at).substring(1);
		PluginCommand command = commands.get(label);
		if (command == null) {
			System.out.println("Unknown command: " + label);
		} else {
			command.execute(sender, label, words.subList(at + 1, words.size()).toArray(new String[0]));
		}
	}

	private static class Sender implements CommandSender {
		private final String name;
		private final List<String> permissions;

		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public void sendMessage(String message) {
			// Unlike Bukkit, messages are printed to standard output with the sender's name in
			// brackets, which the tests read.
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public String getName() {
			return name;
		}
	}

	private static class OnlinePlayer extends Sender implements Player {
		private GameMode mode = GameMode.SURVIVAL;

		OnlinePlayer(String name, List<String> permissions) {
			super(name, permissions);
		}

		public void setGameMode(GameMode mode) {
			this.mode = mode;
			// Bukkit does not print a mode change; this stub does.
			System.out.println(getName() + " game mode: " + mode);
		}

		public GameMode getGameMode() {
			return mode;
		}
	}
}
