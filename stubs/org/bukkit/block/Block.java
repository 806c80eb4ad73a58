//stand-in for the Bukkit API: a block of a type at a place in a world, with a sign's four lines
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private final Material type;
	final String[] lines = {"", "", "", ""};

	public Block(World world, int x, int y, int z, Material type)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public World getWorld()
	{
		return this.world;
	}

	public int getX()
	{
		return this.x;
	}

	public int getY()
	{
		return this.y;
	}

	public int getZ()
	{
		return this.z;
	}

	public Material getType()
	{
		return this.type;
	}

	public BlockState getState()
	{
		return this.type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
	}
}
