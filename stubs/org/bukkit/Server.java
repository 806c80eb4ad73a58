//stand-in for the Bukkit API: a server with worlds by name, services, listeners and chat
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server
{
	public final Map<String, World> worlds = new HashMap<String, World>();
	//every line sent to a player or broadcast, in order
	public final List<String> said = Collections.synchronizedList(new ArrayList<String>());
	private final ServicesManager servicesManager = new ServicesManager();
	private final PluginManager pluginManager = new PluginManager();

	public World getWorld(String name)
	{
		return this.worlds.get(name);
	}

	public ServicesManager getServicesManager()
	{
		return this.servicesManager;
	}

	public PluginManager getPluginManager()
	{
		return this.pluginManager;
	}

	public void broadcastMessage(String message)
	{
		say("[broadcast] " + message);
	}

	public void say(String line)
	{
		this.said.add(line);
		System.out.println(line);
	}
}
