// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

/** The server sets description from plugin.yml, then makes the one plug-in. */
public class JavaPlugin {
	public static Map<String, Object> description;
	private static JavaPlugin plugin;
	private final Map<String, Command> commands = new HashMap<>();
	private final File dataFolder = new File("plugins", (String) description.get("name"));
	private final File configFile = new File(dataFolder, "config.yml");
	private final YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);

	public JavaPlugin() {
		if (plugin != null) {
			throw new IllegalStateException("Plugin already initialized!");
		}
		plugin = this;
	}

	public void onEnable() {
	}

	/**
	 * Casts the one instance made this run; Bukkit finds the plugin through the class loader of
	 * type.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(plugin);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(e.toString());
		}
	}

	public Command getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared.containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}
}
