// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.copy();
	}

	/**
	 * Lacks Bukkit's checks that the level and item suit the enchantment.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		meta.enchants.put(enchantment, level);
	}

	@Override
	public String toString() {
		return amount + " " + type + " \"" + meta.displayName + "\" " + meta.enchants;
	}
}
