//stand-in for the Bukkit API: a plug-in with the config.yml packed beside it
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	private FileConfiguration config;

	public FileConfiguration getConfig()
	{
		if (this.config == null)
		{
			this.config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"));
		}
		return this.config;
	}

	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getName());
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
