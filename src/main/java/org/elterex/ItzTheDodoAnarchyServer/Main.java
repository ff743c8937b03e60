/*
 * Runs the plugin's startup and its join and vote event handlers. Enabling registers this class as
 * the listener, builds both command executors (each binds itself to its command), then builds the
 * config manager. The softban command and PlayerJoin share the plugin config's "softbanned" name
 * list: the command writes it, and PlayerJoin reads it to blind listed players instead of greeting
 * them.
 */
package org.elterex.ItzTheDodoAnarchyServer;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.elterex.ItzTheDodoAnarchyServer.commands.messages;
import org.elterex.ItzTheDodoAnarchyServer.commands.softban;

public class Main extends JavaPlugin  implements Listener {
	/**
	 * Assigned only in loadConfigManager, and PlayerJoin calls it for softbanned players, so it
	 * must be set before any join is handled.
	 */
	private ConfigManager cfgm;
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getLogger().info("AnarchyServer Plugin Enabled!");
		Bukkit.getServer().getLogger().info("AnarchyServer Plugin By ExampleAuthor");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		new softban(this);
		new messages(this);
		loadConfigManager();
		}
	public void loadConfigManager() {
		// Each call replaces the previous manager, then the setup, save and reload calls run in
		// that order.
		cfgm = new ConfigManager();
		cfgm.setupSoftbanned();
		cfgm.savePlayers();
		cfgm.reloadPlayers();
		
	}
	@EventHandler
	public void onPlayerVote(VotifierEvent e) {
		Vote v = e.getVote();
		Bukkit.getServer().broadcastMessage(ChatColor.RED + v.getUsername() + ChatColor.DARK_GREEN + " has voted!");
		
		// Bukkit finds only online players here, so a vote from someone offline is still announced
		// but earns no pickaxe.
		Player p = Bukkit.getServer().getPlayer(v.getUsername());
		
		if(p == null) {
			return;
		}
		ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		ItemMeta meta = pickaxe.getItemMeta();

		meta.setDisplayName(ChatColor.DARK_GREEN + "" + p.getName() + "'s" + " Vote Pickaxe");
		// The meta is set before the enchantments are added, as setItemMeta replaces them.
		pickaxe.setItemMeta(meta);
		
		// This gives Efficiency II and Unbreaking III; addEnchantment rejects levels or items
		// outside an enchantment's limits, and both levels fit a diamond pickaxe.
		pickaxe.addEnchantment(Enchantment.DIG_SPEED, 2);
		pickaxe.addEnchantment(Enchantment.DURABILITY, 3);
		
		p.getInventory().addItem(pickaxe);
	}
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		Player jp = e.getPlayer();
		// The list the softban command writes, matched by exact, case-sensitive name.
		List<String>softbanned = this.getConfig().getStringList("softbanned");
		if(softbanned.contains(jp.getName())) {
			// Amplifier 1 gives Blindness II.
			jp.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1474836500, 1));
			this.saveConfig();
			cfgm.savePlayers();
			// Returning here skips the game mode reset and the welcome broadcasts for softbanned
			// players.
			return;
		}
		// Players without this permission are set to survival on every join.
		if(!jp.hasPermission("Bypass.GamemodeSet")) {
		jp.setGameMode(GameMode.SURVIVAL);
		}
		Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Welcome: " + ChatColor.AQUA +  jp.getName());
		Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "This is an anarchy server, their are no rules so do what you want!");
		jp.sendMessage(ChatColor.RED + "Damaging the servers integrity (e.g: lag machines) may be frowned upon and result in the only softban possibility!");
	}
	
	/**
	 * A second handler on the same join event, for a player's first join; the count includes the
	 * joining player.
	 */
	@EventHandler
	public void joinedFirst(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(p.hasPlayedBefore()) {
			return;
		}
		Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "New Player: " + p.getName() + ChatColor.GREEN + "[ " + Bukkit.getServer().getOnlinePlayers().size()+ " ]");
		Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Everyone be " + ChatColor.RED + "nice!");
	}
}
