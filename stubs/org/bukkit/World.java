//stand-in for the Bukkit API: a world is air but for the blocks placed in it
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World
{
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public World(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public Block getBlockAt(int x, int y, int z)
	{
		Block block = this.blocks.get(x + " " + y + " " + z);
		return block == null ? new Block(this, x, y, z, Material.AIR) : block;
	}

	public void setBlock(Block block)
	{
		this.blocks.put(block.getX() + " " + block.getY() + " " + block.getZ(), block);
	}
}
