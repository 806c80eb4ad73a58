//stand-in for the Bukkit API: a player who stands somewhere, holds an item and may be an operator
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
	private final String name;
	private Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	//an operator holds every permission
	public boolean op;

	public Player(String name, Location location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return this.name;
	}

	public Location getLocation()
	{
		return this.location;
	}

	public void teleport(Location location)
	{
		this.location = location;
	}

	public PlayerInventory getInventory()
	{
		return this.inventory;
	}

	/**
	 * Any permission follows op here; Bukkit checks the named permission.
	 */
	public boolean hasPermission(String permission)
	{
		return this.op;
	}

	public void sendMessage(String message)
	{
		Bukkit.getServer().say("[to " + this.name + "] " + message);
	}
}
