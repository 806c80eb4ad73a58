//stand-in for the Bukkit API: a plug-in with the config.yml packed beside it, saved under plugins/NAME/
//(the "plugins" system property names another folder)
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	private FileConfiguration config;

	/**
	 * Packed defaults become stored values here, so saveConfig writes them; Bukkit keeps them as
	 * unsaved defaults.
	 */
	public FileConfiguration getConfig()
	{
		if (this.config == null)
		{
			this.config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"));
			try
			{
				this.config.load(saved());
			} catch (IOException ex)
			{
				getLogger().log(Level.SEVERE, "could not load " + saved(), ex);
			}
		}
		return this.config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(saved());
		} catch (IOException ex)
		{
			getLogger().log(Level.SEVERE, "could not save " + saved(), ex);
		}
	}

	//the config.yml in the plug-in's own folder, named as in plugin.yml
	private File saved()
	{
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		return new File(new File(System.getProperty("plugins", "plugins"), (String) description.get("name")), "config.yml");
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
