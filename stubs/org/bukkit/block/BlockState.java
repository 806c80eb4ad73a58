//stand-in for the Bukkit API: a copy of a block, written back to it by update
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState
{
	final Block block;
	final String[] lines;

	BlockState(Block block)
	{
		this.block = block;
		this.lines = block.lines.clone();
	}

	public Material getType()
	{
		return this.block.getType();
	}

	public boolean update()
	{
		System.arraycopy(this.lines, 0, this.block.lines, 0, this.lines.length);
		return true;
	}
}
