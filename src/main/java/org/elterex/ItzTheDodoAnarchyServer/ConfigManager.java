/*
 * Loads players.yml from the plugin's data folder into an in-memory YAML configuration, and saves
 * it back or rereads it on request; setupSoftbanned must run before the other two methods, which
 * use the file and configuration it sets.
 */
package org.elterex.ItzTheDodoAnarchyServer;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps players.yml in the plugin's data folder.
 */
public class ConfigManager {
	private Main plugin = Main.getPlugin(Main.class);
	private File playersfile;
	private YamlConfiguration playerscfg;
	
	public void setupSoftbanned() {
		playersfile = new File(plugin.getDataFolder(), "players.yml");
		playerscfg = YamlConfiguration.loadConfiguration(playersfile);
	}
	public void savePlayers() {
		try {
			playerscfg.save(playersfile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(e.toString());
		}
	}
	public void reloadPlayers() {
		playerscfg = YamlConfiguration.loadConfiguration(playersfile);
	}
}
