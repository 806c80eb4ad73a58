//stand-in for the Bukkit API: a colour prints as the section sign and its code
package org.bukkit;

public enum ChatColor
{
	GRAY('7'), RED('c'), AQUA('b'), GOLD('6'), DARK_RED('4'), GREEN('a');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + this.code;
	}
}
