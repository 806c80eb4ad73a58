//stand-in for the Bukkit API: a wall sign with lines 1 to 4
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Sign extends Block
{
	private final String[] lines = {"", "", "", ""};

	public Sign(World world, int x, int y, int z)
	{
		super(world, x, y, z, Material.WALL_SIGN);
	}

	public void setLine(int line, String text)
	{
		this.lines[line - 1] = text;
	}

	public String getLine(int line)
	{
		return this.lines[line - 1];
	}
}
