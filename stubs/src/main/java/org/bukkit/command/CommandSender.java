// Stand-in for the Bukkit server API.
package org.bukkit.command;

import java.util.Set;

import org.bukkit.Server;

/** With null permissions, the console: it holds every permission. */
public class CommandSender {
	private final String name;
	private final Set<String> permissions;

	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		Server.show(name, message);
	}
}
