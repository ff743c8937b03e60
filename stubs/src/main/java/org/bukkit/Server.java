// Stand-in for the Minecraft server: it runs the plug-in that plugin.yml names on typed lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> online = new HashMap<>();

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	/** Stands in for the plugin manager too. */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here; Bukkit ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void broadcastMessage(String message) {
		// Prints one line, where Bukkit sends the message to each online player and the console.
		show("broadcast", message);
	}

	public Player getPlayer(String name) {
		return online.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public static void show(String name, String text) {
		System.out.println("[" + name + "] " + text.replaceAll("\u00a7.", ""));
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/** Reads the lines that the README lists. */
	public static void main(String[] args) throws Exception {
		JavaPlugin.description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description.get("main")).newInstance();
		plugin.onEnable();
		Server server = Bukkit.getServer();
		CommandSender console = new CommandSender("console", null);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			try {
				if (words[0].equals("join")) {
					// Played before only if the name already joined in this run; Bukkit remembers
					// players across restarts.
					Player player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)),
							server.online.containsKey(words[1]));
					server.online.put(words[1], player);
					server.call(new PlayerJoinEvent(player));
				} else if (words[0].equals("vote")) {
					server.call(new VotifierEvent(new Vote(words[1])));
				} else {
					int at = words[0].startsWith("/") ? 0 : 1;
					CommandSender sender = at == 0 ? console : server.getPlayer(words[0]);
					String label = words[at].substring(1);
					plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
				}
			} catch (Exception e) {
				show("console", e.toString());
			}
		}
	}
}
