/*
 * Builds a new stub server for each test, with a 7 by 7 wall of wall signs at z 10 (x 0 to 6, y 64
 * to 70), and a new Main plug-in. Each test drives the plug-in the way the console host does: it
 * calls onCommand directly, and it fires PlayerInteractEvent through the plugin manager. Results
 * are read back from the server's said list, from sign lines, from player locations, and from the
 * plug-in's config and fields. Clicks reach the plug-in only through listeners registered during
 * onEnable, so each test enables the plug-in first, either directly or through arena. The plugins
 * property points config files at a per-test temporary folder, so a board saved in one test is not
 * seen in another.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

//drives the plug-in through the stand-in server as the console host does
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class MainTest
{
	/**
	 * Bukkit's static server is pointed at this one, so messages from Player.sendMessage and
	 * broadcasts land in its said list.
	 */
	Server server;
	World world;
	Main plugin;
	Player alex;
	Player bea;
	/**
	 * JUnit gives each test a new empty folder here, so the plug-in's saved config.yml starts
	 * absent.
	 */
	@TempDir
	Path plugins;

	@BeforeEach
	void enable()
	{
		// This must be set before any getConfig call, because the stub JavaPlugin reads the
		// property each time it locates config.yml.
		System.setProperty("plugins", this.plugins.toString());
		this.server = new Server();
		// This is set before the plug-in exists, so the plug-in's getServer and Bukkit.getServer
		// both return this server.
		Bukkit.setServer(this.server);
		this.world = new World("world");
		this.server.worlds.put("world", this.world);
		// Seven columns of signs, one per category, with a header row at y 70 above six value rows
		// at y 69 down to 64.
		for (int x = 0; x <= 6; x++)
		{
			for (int y = 64; y <= 70; y++)
			{
				this.world.setBlock(new Block(this.world, x, y, 10, Material.WALL_SIGN));
			}
		}
		// The plug-in is not enabled here, because some tests change its config or the registered
		// services before calling onEnable.
		this.plugin = new Main();
		this.alex = player("alex", 0, 64, 0);
		this.bea = player("bea", 0, 64, 0);
	}

	Player player(String name, double x, double y, double z)
	{
		return new Player(name, new Location(this.world, x, y, z));
	}

	void quiz(Player player, String line)
	{
		// The line is split on single spaces, so "answer 10 Amazon" becomes the arguments answer,
		// 10 and Amazon.
		this.plugin.onCommand(player, new Command("quiz"), "quiz", line.split(" "));
	}

	void click(Player player, Action action, int x, int y, int z) throws Exception
	{
		// A block outside the sign wall comes back from getBlockAt as a fresh AIR block.
		this.server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, this.world.getBlockAt(x, y, z)));
	}

	boolean said(String line)
	{
		// This matches a whole line exactly, including the "[to name] " or "[broadcast] " prefix
		// that the stub server adds.
		return this.server.said.contains(line);
	}

	String line(int x, int y)
	{
		// Reads the third line from a fresh copy of the sign, so only text the plug-in wrote back
		// with update shows.
		return ((Sign) this.world.getBlockAt(x, y, 10).getState()).getLine(2);
	}

	//an admin marks the board and two spawn points
	void arena() throws Exception
	{
		this.plugin.onEnable();
		this.alex.op = true;
		this.alex.getInventory().setItemInHand(new ItemStack(Material.IRON_AXE));
		// An iron axe in hand: a right click on the bottom-left sign and a left click on the
		// top-right sign give the corners that set board saves.
		click(this.alex, Action.RIGHT_CLICK_BLOCK, 0, 64, 10);
		click(this.alex, Action.LEFT_CLICK_BLOCK, 6, 70, 10);
		quiz(this.alex, "admin set board");
		this.alex.teleport(new Location(this.world, 1.5, 65.9, 3.25));
		quiz(this.alex, "admin set player 1");
		this.alex.teleport(new Location(this.world, 4.75, 64, 2));
		quiz(this.alex, "admin set player 2");
		// Leaves alex away from both spawns, so the round-end test can see players sent back to
		// where they stood before start.
		this.alex.teleport(new Location(this.world, 20, 64, 20));
	}

	//alex and bea join and alex starts
	void startRound() throws Exception
	{
		arena();
		// Start needs at least two queued players.
		quiz(this.alex, "play");
		quiz(this.bea, "play");
		quiz(this.alex, "start");
	}

	@Test
	void enableRegistersListenerAndLooksUpVaultOnlyWithMoney() throws Exception
	{
		// These fields are static, so they may still hold providers set by an earlier test.
		Main.economy = null;
		Main.permission = null;
		Economy economy = new Economy()
		{
		};
		Permission permission = new Permission()
		{
		};
		this.server.getServicesManager().register(Economy.class, economy);
		this.server.getServicesManager().register(Permission.class, permission);
		// Without money set to true, neither service may be looked up, even though both are
		// registered.
		this.plugin.onEnable();
		assertNull(Main.economy);
		assertNull(Main.permission);
		this.alex.getInventory().setItemInHand(new ItemStack(Material.IRON_AXE));
		// A right click with the axe must record the block in the plug-in's right field, which
		// shows that onEnable registered the listener.
		click(this.alex, Action.RIGHT_CLICK_BLOCK, 3, 66, 10);
		assertSame(this.world.getBlockAt(3, 66, 10), this.plugin.right);

		this.plugin = new Main();
		// Money is set only in the new plug-in's in-memory config, before its onEnable runs.
		this.plugin.getConfig().set("money", true);
		this.plugin.onEnable();
		assertSame(economy, Main.economy);
		assertSame(permission, Main.permission);
	}

	@Test
	void axeClicksAndSetBoardStoreTheCorners() throws Exception
	{
		this.plugin.onEnable();
		this.alex.op = true;
		this.alex.getInventory().setItemInHand(new ItemStack(Material.IRON_AXE));
		click(this.alex, Action.RIGHT_CLICK_BLOCK, 6, 64, 10);
		click(this.alex, Action.LEFT_CLICK_BLOCK, 0, 70, 10);
		// Clicks with an empty hand must leave the corners unchanged.
		this.alex.getInventory().setItemInHand(new ItemStack(Material.AIR));
		click(this.alex, Action.RIGHT_CLICK_BLOCK, 2, 66, 10);
		click(this.alex, Action.LEFT_CLICK_BLOCK, 2, 66, 10);
		quiz(this.alex, "admin set board");
		String[] keys = {"start.x", "start.y", "start.z", "start.world", "end.x", "end.y", "end.z", "end.world"};
		// The right click at 6,64 and the left click at 0,70 are expected as start 6,70 and end
		// 0,64: start takes the larger x and y, end the smaller, whichever click gave them.
		String[] values = {"6", "70", "10", "world", "0", "64", "10", "world"};
		for (int i = 0; i < keys.length; i++)
		{
			assertEquals(values[i], this.plugin.getConfig().getString("board." + keys[i]), keys[i]);
		}
		//the board is still there after a restart
		assertEquals("6", new Main().getConfig().getString("board.start.x"));
	}

	@Test
	void setPlayerStoresSpawnForAdminsOnly()
	{
		this.plugin.onEnable();
		this.bea.teleport(new Location(this.world, 1, 2, 3));
		// bea is not an operator, so nothing may be stored for spawn 1.
		quiz(this.bea, "admin set player 1");
		assertNull(this.plugin.getConfig().getString("spawn.1.x"));
		this.alex.op = true;
		this.alex.teleport(new Location(this.world, 1.5, 64, -3.25));
		quiz(this.alex, "admin set player 2");
		assertEquals("1.5", this.plugin.getConfig().getString("spawn.2.x"));
		// The coordinates are expected stored as doubles, so 64 reads back as "64.0" through
		// getString.
		assertEquals("64.0", this.plugin.getConfig().getString("spawn.2.y"));
		assertEquals("-3.25", this.plugin.getConfig().getString("spawn.2.z"));
		assertEquals("world", this.plugin.getConfig().getString("spawn.2.world"));
		// Only spawns 1 to 3 are accepted; spawn 4 gets the usage line.
		quiz(this.alex, "admin set player 4");
		assertTrue(said("[to alex] " + this.plugin.prefix + "Usage: /quiz admin player <1, 2, or 3>"));
	}

	@Test
	void playersJoinAndAreToldTheirSpots()
	{
		this.plugin.onEnable();
		quiz(this.alex, "play");
		// A second play by alex must not take a second spot, so bea still gets spot 2.
		quiz(this.alex, "play");
		quiz(this.bea, "play");
		quiz(this.alex, "queue");
		quiz(this.bea, "queue");
		// A player who is not in the queue is told spot 0.
		quiz(player("carl", 0, 64, 0), "queue");
		assertTrue(said("[to alex] " + this.plugin.prefix + "alex, you currently hold spot 1 in the queue!"));
		assertTrue(said("[to bea] " + this.plugin.prefix + "bea, you currently hold spot 2 in the queue!"));
		assertTrue(said("[to carl] " + this.plugin.prefix + "carl, you currently hold spot 0 in the queue!"));
		//a full queue takes no one
		quiz(player("carl", 0, 64, 0), "play");
		// dan asks fourth and is expected to get spot 0, so the queue holds three.
		Player dan = player("dan", 0, 64, 0);
		quiz(dan, "play");
		quiz(dan, "queue");
		assertTrue(said("[to dan] " + this.plugin.prefix + "dan, you currently hold spot 0 in the queue!"));
	}

	@Test
	void startNeedsEnoughPlayersThenSetsUpTheArena() throws Exception
	{
		arena();
		quiz(this.alex, "play");
		// With only alex queued, start is refused.
		quiz(this.alex, "start");
		assertTrue(said("[to alex] " + this.plugin.prefix + "Sorry! QuizMe requires a minimum of 2 players!"));
		quiz(this.bea, "play");
		quiz(this.alex, "start");
		// Spawn 1 at 1.5, 65.9, 3.25 is expected to place alex at 1, 65, 3, and spawn 2's x of
		// 4.75 to place bea at 4.
		assertEquals(1.0, this.alex.getLocation().getX());
		assertEquals(65.0, this.alex.getLocation().getY());
		assertEquals(3.0, this.alex.getLocation().getZ());
		assertEquals(4.0, this.bea.getLocation().getX());
		// The broadcast names the players in queue order.
		assertTrue(said("[broadcast] " + this.plugin.prefix + "alex, bea"));
		String[] categories = {"Math", "Science", "Geography", "History", "Words", "Colours", "Animals"};
		for (int x = 0; x <= 6; x++)
		{
			assertEquals(ChatColor.DARK_RED + categories[x], line(x, 70));
			for (int row = 1; row <= 6; row++)
			{
				// The sign at y 70 minus r is worth 100 times r, so y 69 reads $100 and y 64 reads
				// $600.
				assertEquals(ChatColor.GREEN + "$" + (100 * row), line(x, 70 - row));
			}
		}
		String question = "[broadcast] " + this.plugin.prefix + "Question: What is 2 + 2? - answer with " + ChatColor.GOLD + "/quiz answer 1";
		// The first question arrives later on another thread, so the test polls up to 50 times,
		// 100 ms apart, about five seconds in all.
		for (int wait = 0; wait < 50 && !said(question); wait++)
		{
			Thread.sleep(100);
		}
		assertTrue(said(question));
	}

	@Test
	void answersScoreByRow() throws Exception
	{
		this.plugin.onEnable();
		// Before any start, every answer is rejected.
		quiz(this.alex, "answer 1 4");
		assertTrue(said("[to alex] " + this.plugin.prefix + "Error! There is no active game going on right now!"));

		startRound();
		Player carl = player("carl", 0, 64, 0);
		quiz(carl, "answer 1 4");
		assertTrue(said("[to carl] " + this.plugin.prefix + "Error! You are not currently on the list of active players!"));
		quiz(this.alex, "answer 9 water");
		// Expected totals are 200 after question 9, then 100 less for each answer to question 10,
		// reaching 0.
		assertEquals(200, this.plugin.points.get(this.alex));
		quiz(this.alex, "answer 10 Amazon");
		assertEquals(100, this.plugin.points.get(this.alex));
		quiz(this.alex, "answer 10 Amazon");
		assertEquals(0, this.plugin.points.get(this.alex));
	}

	@Test
	void roundEndsAfter42AnswersAndTheQueueMovesUp() throws Exception
	{
		startRound();
		Player carl = player("carl", 0, 64, 0);
		quiz(carl, "play");
		// This answer from bea plus 41 from alex make 42 answers, as many as the 7 by 6 value
		// signs, which ends the round; 41 times 100 gives alex's 4100.
		quiz(this.bea, "answer 2 light");
		for (int i = 1; i <= 41; i++)
		{
			quiz(this.alex, "answer 1 4");
		}
		assertTrue(said("[broadcast] " + this.plugin.prefix + "alex has won with 4100 points! Another game will start soon!"));
		// After the round, alex is back at x 20 from arena and bea at her first x of 0.
		assertEquals(20.0, this.alex.getLocation().getX());
		assertEquals(0.0, this.bea.getLocation().getX());
		//carl moves up to the first spot and plays the next round with bea
		quiz(this.bea, "play");
		// alex starts the round without being queued; carl's answers must be counted, so carl
		// plays this round.
		quiz(this.alex, "start");
		quiz(this.bea, "answer 2 light");
		for (int i = 1; i <= 41; i++)
		{
			quiz(carl, "answer 1 4");
		}
		assertTrue(said("[broadcast] " + this.plugin.prefix + "carl has won with 4100 points! Another game will start soon!"));
	}
}
