//stand-in for the game server's console: loads the plug-in as a server does and plays typed lines
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		World world = new World("world");
		server.worlds.put("world", world);
		//the arena board: wall signs 7 wide and 7 high
		for (int x = 0; x <= 6; x++)
		{
			for (int y = 64; y <= 70; y++)
			{
				world.setBlock(new Block(world, x, y, 10, Material.WALL_SIGN));
			}
		}
		Map<?, ?> description = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		// The plug-in is enabled straight after it is constructed, with no onLoad call before it
		// as a real server makes.
		plugin.onEnable();
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
		{
			String[] words = line.trim().split("\\s+");
			try
			{
				if (words[0].equals("look"))
				{
					Sign sign = (Sign) blockAt(world, words).getState();
					System.out.println(sign.getLine(0) + " | " + sign.getLine(1) + " | " + sign.getLine(2) + " | " + sign.getLine(3));
					continue;
				}
				Player player = players.get(words[0]);
				if (player == null)
				{
					// A name seen for the first time becomes a new player at 0, 64, 0; a real
					// server only knows players who have joined.
					player = new Player(words[0], new Location(world, 0, 64, 0));
					players.put(words[0], player);
				}
				String action = words[1];
				if (action.startsWith("/") && commands.containsKey(action.substring(1)))
				{
					plugin.onCommand(player, new Command(action.substring(1)), action.substring(1), Arrays.copyOfRange(words, 2, words.length));
				} else if (action.equals("tp"))
				{
					player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				} else if (action.equals("hold"))
				{
					player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2])));
				} else if (action.equals("right") || action.equals("left"))
				{
					Action click = action.equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
					server.getPluginManager().callEvent(new PlayerInteractEvent(player, click, blockAt(world, Arrays.copyOfRange(words, 1, words.length))));
				} else if (action.equals("op"))
				{
					player.op = true;
				}
			} catch (Exception ex)
			{
				System.out.println("error: " + ex);
			}
		}
		plugin.onDisable();
		System.exit(0);
	}

	//the block at the coordinates in words 1 to 3
	private static Block blockAt(World world, String[] words)
	{
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}
}
