//stand-in for the Bukkit API: a copy of a wall sign, with lines 0 to 3
package org.bukkit.block;

public class Sign extends BlockState
{
	Sign(Block block)
	{
		super(block);
	}

	public void setLine(int line, String text)
	{
		this.lines[line] = text;
	}

	public String getLine(int line)
	{
		return this.lines[line];
	}
}
