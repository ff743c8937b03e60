/*
 * Handles /softban, which gives a named online player a Blindness effect and adds their name to
 * the plugin config's "softbanned" list. Main's join handler reads that list to reapply the effect
 * when the player returns. The console may run it without a permission check, while players need
 * softban.use.
 */
package org.elterex.ItzTheDodoAnarchyServer.commands;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.elterex.ItzTheDodoAnarchyServer.Main;

public class softban implements CommandExecutor {
	
	private Main plugin;
	
	public softban(Main plugin) {
		this.plugin = plugin;
		plugin.getCommand("softban").setExecutor(this);
	}
			 
	@Override
			public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				if(sender instanceof Player) {
				if(!sender.hasPermission("softban.use")) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to execute this command!");
					return true;
				}else {
					// A permitted player gets this notice on every use, before any argument
					// checks.
					sender.sendMessage(ChatColor.GREEN + "Player executing command!");
				}
				}
				if(cmd.getName().equalsIgnoreCase("softban")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "You dont have enough args (/softban <player> || /softban help)");
					return true;
				}
				// Help is matched exactly and case-sensitively, so "Help" is looked up as a player
				// name.
				if("help".equals(args[0])) {
					sender.sendMessage(ChatColor.GREEN + "The softban command deosnt ban people however it just makes it harder for them to enter the server and takes away any privilages they have!");
					sender.sendMessage(ChatColor.GREEN + "You would use the softban command by simply typing (/softban <player>). Even though softban is very simple and at your disposal, it should be used sparingly as your sever is an anarchy sever with little to no rules");
					return true;
				}
				Player p = Bukkit.getServer().getPlayer(args[0]);
				if(p == null) {
					sender.sendMessage("that is not a player (/softban <player> || /softban help)");
					return true;
				}
				if(!p.isOnline()) {
					sender.sendMessage(ChatColor.DARK_RED + "Player not found");
					return true;
				}
				else{
					// The duration is in ticks; the effect applies now, while the list entry
					// covers later joins.
					p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1474836500, 1));
					// the main plugin's config is what is checked on join
					List<String>softbanned = plugin.getConfig().getStringList("softbanned");
					// A name stands in the list once.
					if(!softbanned.contains(p.getName())) {
						softbanned.add(p.getName());
					}
					// The list is written back with set and saved to disk, so the entry persists
					// across restarts.
					plugin.getConfig().set("softbanned", softbanned);
					plugin.saveConfig();
					return true;
				}
			
				}
				// False lets Bukkit show the usage text when an unexpected command name reaches
				// this executor.
				return false;
			}
			
			
			
		}
