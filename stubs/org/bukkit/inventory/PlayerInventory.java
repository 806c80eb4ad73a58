//stand-in for the Bukkit API: what a player holds
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public ItemStack getItemInHand()
	{
		return this.itemInHand;
	}

	public void setItemInHand(ItemStack item)
	{
		this.itemInHand = item;
	}
}
