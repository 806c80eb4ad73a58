//stand-in for the Bukkit API: how a block was clicked
package org.bukkit.event.block;

public enum Action
{
	RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
}
