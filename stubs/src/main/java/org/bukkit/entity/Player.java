// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	private final boolean playedBefore;

	public Player(String name, Set<String> permissions, boolean playedBefore) {
		super(name, permissions);
		this.playedBefore = playedBefore;
	}

	/**
	 * Always true here.
	 */
	public boolean isOnline() {
		return true;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public void setGameMode(GameMode mode) {
		Server.show(getName(), "game mode " + mode);
	}

	/** An effect with no positive duration is dropped on the next tick. */
	public void addPotionEffect(PotionEffect effect) {
		if (effect.duration > 0) {
			Server.show(getName(), "effect " + effect);
		}
	}

	/**
	 * Holds nothing; each added item is only printed, unlike Bukkit's stored inventory.
	 */
	public Inventory getInventory() {
		return new Inventory();
	}

	public class Inventory {
		public void addItem(ItemStack... items) {
			for (ItemStack item : items) {
				Server.show(getName(), "item " + item);
			}
		}
	}
}
