/*
 * Handles /msg, which sends a private message from one online player to another and echoes it back
 * to the sender. Checks run in a fixed order: permission, player sender, argument count, help,
 * then target lookup. Each failure replies and returns true, so Bukkit shows no usage text.
 */
package org.elterex.ItzTheDodoAnarchyServer.commands;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.elterex.ItzTheDodoAnarchyServer.Main;

public class messages implements CommandExecutor {

	private Main plugin;
	public messages(Main plugin) {
		this.plugin = plugin;
		plugin.getCommand("msg").setExecutor(this);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("msg.use")) {
			sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to execute this command!");
			return true;
		}
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "Only players may execute this command!");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("msg")) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "You dont have enough args (/msg <player> <msg> || /msg help)");
			return true;
		}
		Player p = (Player)sender;
		if("help".equals(args[0])) {
			p.sendMessage(ChatColor.DARK_GREEN + "the /msg command makes it easy to directly message another player (/msg <player> <msg>)");
			return true;
		}
		if(args.length < 2) {
			sender.sendMessage("please enter a message (/msg <player> <msg> || /msg help)");
			return true;
		}
		// getPlayer resolves only online players, so null covers both unknown and offline names.
		Player ap = Bukkit.getServer().getPlayer(args[0]);
		if(ap == null) {
			sender.sendMessage("that is not a player (/msg <player> <msg> || /msg help)");
			return true;
		}
		if(!ap.isOnline()) {
			sender.sendMessage(ChatColor.DARK_RED + "Player not found");
			return true;
		}
		// Everything after the target name is the message; for example, args [Steve, hi, there]
		// gives "hi there".
		String msg = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		ap.sendMessage(ChatColor.YELLOW + "(From " +p.getName() + "): " + msg);
		p.sendMessage(ChatColor.YELLOW + "(to " +ap.getName() + "): " + msg);
		return true;
		}
		// False makes Bukkit print the command's usage, and this is reached only when this
		// executor receives another command name.
		return false;
	}
}
