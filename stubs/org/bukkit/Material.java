//stand-in for the Bukkit API: the block and item types in use
package org.bukkit;

public enum Material
{
	AIR, WALL_SIGN, IRON_AXE
}
