// Stand-in for the Bukkit server API.
package org.bukkit;

public class Bukkit {
	static final Server server = new Server();

	public static Server getServer() {
		return server;
	}
}
