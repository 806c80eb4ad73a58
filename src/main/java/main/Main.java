/*
 * Runs a quiz round on a Bukkit server: players join a fixed-size queue with /quiz play, and /quiz
 * start takes the configured minimum number of them, teleports them to stored spawn points, writes
 * category names and reward amounts onto a wall of signs, loads 42 questions from the config and
 * broadcasts them from a separate thread. /quiz answer adds or removes points by the question's
 * row, and the 42nd answer ends the round: the top scorer is announced, players go back to where
 * they stood and the queue moves up. Admins store spawn points and the board's corners, picked
 * earlier by clicking blocks with an iron axe. The rightNow flag ties the command handler to the
 * timer thread.
 */
package main;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as the plugin, the listener for axe clicks, and the Runnable body of the timer thread
 * that newQuestion starts.
 */
public class Main extends JavaPlugin implements Listener, Runnable {
	
	/**
	 * Set true while /quiz start seats players and set false after the 42nd answer; run() keeps
	 * looping while it is true.
	 */
	boolean rightNow;
	/**
	 * Read when the plugin object is built; setupPermissions and setupEconomy read the "money"
	 * flag from it, while onCommand uses its own local copy.
	 */
	FileConfiguration cf = getConfig();
	
	public void onEnable() 
	{
		getLogger().info("-----------------------------");
		getLogger().info("Quiz Me v1.0 has been enabled");
		getLogger().info("  (c)2013 Alex Carter  ");
		getLogger().info("-----------------------------");
		this.rightNow = false;
		// Registering this object is what lets onRightClick receive interact events.
		getServer().getPluginManager().registerEvents(this, this);
		// Both results are ignored; the static permission and economy fields stay null when
		// "money" is false or Vault has no provider.
		setupPermissions();
		setupEconomy();
	}
	public void onDisable() 
	{
		getLogger().info("------------------------------");
		getLogger().info("Quiz Me v1.0 has been disabled");
		getLogger().info("  (c)2013 Alex Carter   ");
		getLogger().info("------------------------------");
	}
	String prefix = ChatColor.GRAY + "[" + ChatColor.RED + "QuizMe" + ChatColor.GRAY + "] " + ChatColor.AQUA;
	/**
	 * Sized by "max-queue" when the plugin object is built; a null slot means the spot is free.
	 */
	Player[] queue = new Player[getConfig().getInt("max-queue")];
	int answered = 0;
	/**
	 * Base unit of scoring: a question in board row k (1 to 6) earns 2k times this and costs k
	 * times this when answered wrongly.
	 */
	int increment = getConfig().getInt("increment");
	
	/**
	 * Holds the players of the current round, each mapped to 0; /quiz answer is accepted only from
	 * a key of this map.
	 */
	HashMap<Player, Integer> ready = new HashMap<Player, Integer>();
	/**
	 * Maps seat number 1, 2, 3... to the player in that seat, for the end-of-round loops.
	 */
	HashMap<Integer, Player> playing = new HashMap<Integer, Player>();
	
	/**
	 * Arrays.asList writes through to queue, so set, fill and rotate change the array itself; the
	 * list has a fixed size, so add or remove would throw UnsupportedOperationException.
	 */
	List<Player> queueing = Arrays.asList(queue);
	/**
	 * Filled with 42 random numbers at start, which are only logged.
	 */
	HashMap<Integer, Integer> selected = new HashMap<Integer, Integer>();
	
	HashMap<Integer, Player> winners = new HashMap<Integer, Player>();

	/**
	 * Each player's location before the arena teleport, used to send them back at the end.
	 */
	HashMap<Player, Location> tP = new HashMap<Player, Location>();
	
	HashMap<Integer, Integer> active = new HashMap<Integer, Integer>();
	
	String[] chosen = new String[42];
	/**
	 * Writes through to chosen, which newQuestion reads; slot t-1 holds question t.
	 */
	List<String> q_list = Arrays.asList(chosen);
	
	String[] answers = new String[42];
	/**
	 * Writes through to answers, with the same 1-based question numbering as q_list.
	 */
	List<String> a_list = Arrays.asList(answers);
	
	/**
	 * Starts the timer thread, then on the calling thread broadcasts the 42 questions in order,
	 * one every five seconds, so the caller is blocked for up to about 210 seconds; onCommand
	 * therefore runs it on its own thread.
	 */
	public void newQuestion() throws InterruptedException
	{
		//broadcast one question every 5 seconds while the timer thread is alive
		
		Thread time = new Thread(this);
		
		
		int index = 1;
	
		time.start();
		
		// The broadcast loop waits on the calling thread for 5000 ms between questions. It only
		// advances while the timer thread is alive, and stops once it has ended.
		while (index <= 42 && time.isAlive())
		{
			if (time.isAlive() == true)
			{
				// Question number index is stored at chosen[index - 1], and that number is what
				// players type after /quiz answer.
				Bukkit.broadcastMessage(prefix + "Question: " + chosen[index - 1] + " - answer with " + ChatColor.GOLD + "/quiz answer " + index);
				index++; 
				Thread.sleep(5000);
			}
			
			
		}
	}
	/**
	 * Timer body: polls rightNow every 100 ms and returns once it is false or the thread is
	 * interrupted, which ends the broadcast loop in newQuestion.
	 */
	public void run()
	{
		//the round's timer, alive while the round is in progress
		while (this.rightNow)
		{
			try
			{
				Thread.sleep(100);
			} catch (InterruptedException ex)
			{
				return;
			}
		}
	}
	/**
	 * Each round player's score, reset to 0 at start and kept at 0 or above by the wrong-answer
	 * branch.
	 */
	HashMap<Player, Integer> points = new HashMap<Player, Integer>();
	
	/**
	 * Maps a final score to the player who has it, so the winner can be found from the highest
	 * score.
	 */
	HashMap<Integer, Player> plays = new HashMap<Integer, Player>();
	/**
	 * Final scores of seats 1, 2 and 3, filled when the round ends.
	 */
	int p1 = 0;
	int p2 = 0;
	int p3 = 0;
	
	boolean isOn = false;
	
	/**
	 * Board corners from the axe clicks; both are null until clicked, and /quiz admin set board
	 * reads both.
	 */
	Block right;
	Block left;
	
	public static Permission permission = null;
	public static Economy economy = null;
	
	/**
	 * Returns true only when "money" is enabled and Vault has registered a permission provider.
	 */
	private boolean setupPermissions()
	{
		if (this.cf.getBoolean("money") == true)
		{
			RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
			if (permissionProvider != null) 
			{
				permission = permissionProvider.getProvider();
			}
	        return (permission != null);
		} else
		{
			return false;
		}
    }
	/**
	 * Same pattern as setupPermissions, for the Vault economy provider.
	 */
	private boolean setupEconomy()
	{
		if (this.cf.getBoolean("money") == true)
		{
			RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
	        if (economyProvider != null) 
	        {
	            economy = economyProvider.getProvider();
	        }
	        return (economy != null);
		} else
		{
			return false;
		}
	}
	
	/**
	 * A right click with an iron axe stores the "right" corner and a left click stores the "left"
	 * one; each click replaces the earlier choice.
	 */
	@EventHandler
	public void onRightClick(PlayerInteractEvent evt)
	{
		//the board corners are picked with an iron axe
		if (evt.getAction() == Action.RIGHT_CLICK_BLOCK && evt.getPlayer().getInventory().getItemInHand().getType() == Material.IRON_AXE)
		{
			this.right = evt.getClickedBlock();
		}  else if (evt.getAction() == Action.LEFT_CLICK_BLOCK && evt.getPlayer().getInventory().getItemInHand().getType() == Material.IRON_AXE)
		{
			this.left = evt.getClickedBlock();
		}
	}
	
	/**
	 * Dispatches on args[0] (admin, play, start, queue, answer) and casts the sender to Player
	 * before any branch runs.
	 */
	public boolean onCommand (final CommandSender sender, Command cmd, String label, String[] args)
	{
		FileConfiguration cf = getConfig();
		if (cmd.getName().equalsIgnoreCase("quiz") && (args.length > 0))
		{
			Player player = (Player)sender;
			// Admin form: /quiz admin set player <1-3> or /quiz admin set board, and only with the
			// quizme.admin permission.
			if (args[0].equalsIgnoreCase("admin") && player.hasPermission("quizme.admin"))
			{
				//admin commands
				//arguments: board/player, position
				//board - arena location
				//player - spawn position (1, 2, 3)
				if (args[1].equalsIgnoreCase("set"))
				{
					if (args[2].equalsIgnoreCase("player"))
					{
						Location loc = player.getLocation();
						// args[3] picks the spawn slot; the coordinates are stored as doubles and
						// are truncated when read back at start.
						if (args[3].equalsIgnoreCase("1"))
						{
							cf.set("spawn." + 1 + ".x", loc.getX());
							cf.set("spawn." + 1 + ".y", loc.getY());
							cf.set("spawn." + 1 + ".z", loc.getZ());
							cf.set("spawn." + 1 + ".world", loc.getWorld().getName());
						} else if (args[3].equalsIgnoreCase("2"))
						{
							cf.set("spawn." + 2 + ".x", loc.getX());
							cf.set("spawn." + 2 + ".y", loc.getY());
							cf.set("spawn." + 2 + ".z", loc.getZ());
							cf.set("spawn." + 2 + ".world", loc.getWorld().getName());
						} else if (args[3].equalsIgnoreCase("3"))
						{
							cf.set("spawn." + 3 + ".x", loc.getX());
							cf.set("spawn." + 3 + ".y", loc.getY());
							cf.set("spawn." + 3 + ".z", loc.getZ());
							cf.set("spawn." + 3 + ".world", loc.getWorld().getName());
						} else
						{
							sender.sendMessage(prefix + "Usage: " + "/quiz admin player <1, 2, or 3>");
						}
						
					} else if (args[2].equalsIgnoreCase("board"))
					{
						// The start corner takes the larger value on each axis and the end the
						// smaller, so the board loops at start can always count down. Corners at
						// x=10 and x=4 give start.x=10 and end.x=4.
						int rightX = this.right.getX();
						int rightY = this.right.getY();
						int rightZ = this.right.getZ();
						int leftX = this.left.getX();
						int leftY = this.left.getY();
						int leftZ = this.left.getZ();
						int startX = Math.max(rightX, leftX);
						int startY = Math.max(rightY, leftY);
						int startZ = Math.max(rightZ, leftZ);
						
						cf.set("board.start.x", startX);
						cf.set("board.start.y", startY);
						cf.set("board.start.z", startZ);
						cf.set("board.start.world", this.right.getWorld().getName());
						int stopX = Math.min(rightX, leftX);
						int stopY = Math.min(rightY, leftY);
						int stopZ = Math.min(rightZ, leftZ);
						
						cf.set("board.end.x", stopX);
						cf.set("board.end.y", stopY);
						cf.set("board.end.z", stopZ);
						cf.set("board.end.world", this.left.getWorld().getName());
						
					} else
					{
						sender.sendMessage(prefix + "/quiz admin <board/player>");
					}
					// The config is saved after every "set" subcommand, including the usage cases.
					saveConfig();
				}
			} else if (args[0].equalsIgnoreCase("play") && !queueing.contains(player) && queueing.contains(null))
			{
				queueing.set(queueing.indexOf(null), player);
				getLogger().info(prefix + player.getName() + " has been added to the queue");
			}
			else if (args[0].equalsIgnoreCase("start") && this.rightNow == false)
			{
				String current = prefix;
				//the number of players who joined is the capacity less the empty spots
				if(queue.length - Collections.frequency(this.queueing, null) >= getConfig().getInt("min-players"))
				{
					// Only queue slots 1 to min-players are seated, in queue order.
					int i = 1;
					while (i <= getConfig().getInt("min-players"))
					{
						playing.put(i, queue[i-1]);
						// Arena positions are read from "spawn.<i>.x", "spawn.<i>.y", "spawn.<i>.z" and
						// "spawn.<i>.world", and any fractional part is dropped.
						int x = (int) Double.parseDouble(getConfig().getString("spawn." + i + ".x"));
						int y = (int) Double.parseDouble(getConfig().getString("spawn." + i + ".y"));
						int z = (int) Double.parseDouble(getConfig().getString("spawn." + i + ".z"));
						World world = Bukkit.getWorld(getConfig().getString("spawn." + i + ".world"));
						Location loc = new Location(world, x, y, z);
						// The origin must be saved before the teleport so the end of the round can
						// return the player there.
						this.tP.put(queue[i-1], queue[i-1].getLocation());
						queue[i-1].sendMessage(prefix + "You are being teleported to the arena!");
						queue[i-1].teleport(loc);
						String person = queue[i-1].getName();
						this.rightNow = true;
						this.ready.put(queue[i-1], 0);
						this.points.put(queue[i-1], 0);
						// Names are joined with ", " after the prefix, for example "A, B, C".
						if ((i - 1) == 0)
						{
							current = current + person;
						} else
						{
							current = current + ", " + person;
						}
						
						
						
						i++;
						
						
						
					}
					
				Bukkit.broadcastMessage(prefix + "A new round of QuizMe is about to start! Do /quiz spectate to watch! Players:");
				Bukkit.broadcastMessage(current);
				String a = "board.start";
				// Board corners are parsed as integers, which matches the int values the board
				// command stores.
				int x = Integer.parseInt(getConfig().getString(a + ".x"));
				int y = Integer.parseInt(getConfig().getString(a + ".y"));
				int z = Integer.parseInt(getConfig().getString(a + ".z"));
				World world = Bukkit.getWorld(getConfig().getString(a + ".world"));
				Location start = new Location(world, x, y, z);
				
				String b = "board.end";
				int endX = Integer.parseInt(getConfig().getString(b + ".x"));
				int endY = Integer.parseInt(getConfig().getString(b + ".y"));
				int endZ = Integer.parseInt(getConfig().getString(b + ".z"));
				World endWorld = Bukkit.getWorld(getConfig().getString(b + ".world"));
				Location end = new Location(endWorld, endX, endY, endZ);
				
				// c, d and e walk x, y and z from the start corner down to the end corner
				// inclusive, resetting each inner counter after a full pass.
				int c = x;
				int d = y;
				int e = z;
				while (c >= endX)
				{
					while (d >= endY)
					{
						while (e >= endZ)
						{
							BlockState currentBlock = world.getBlockAt(c, d, e).getState();
							// Only wall signs in the box are written to.
							if (currentBlock.getType() == Material.WALL_SIGN)
							{
								//the top row of the board holds the category names
								if (d == Math.max(y, endY))
								{
									// Columns count from the low x corner: with endX=4, c=4 gives
									// category 1 and c=10 gives category 7, and wider boards leave
									// the extra columns untouched.
									i = c - endX + 1;
									if (i <= 7)
									{
										String value = getConfig().getString("category." + i);
										((Sign) currentBlock).setLine(1, "");
										((Sign) currentBlock).setLine(2, ChatColor.DARK_RED + value);
										((Sign) currentBlock).setLine(3, "");
										((Sign) currentBlock).setLine(0, "");
										currentBlock.update();
									}
								} else
								{
									// Fills rows y-1 downward across every x of the box at the
									// start z; row y-1 shows 2 times increment and row y-6 shows
									// 12 times increment, so an increment of 100 gives $200 down
									// to $1200. This fill runs again for each non-top sign found.
									int o = Math.min(y-1, endY);
									int q = Math.max(y-1, endY);
									int p = Math.min(x, endX);
									int r = Math.max(x, endX);
								
									int reward1 = this.increment * 2;
									int reward2 = this.increment * 4;
									int reward3 = this.increment * 6;
									int reward4 = this.increment * 8;
									int reward5 = this.increment * 10;
									int reward6 = this.increment * 12;
									while (o <= q)
									{
										while (p <= r)
										{
											BlockState currentB = world.getBlockAt(p, o, z).getState();
											//each row below the categories shows a higher reward
											if (o == y-1)
											{
												((Sign) currentB).setLine(1, "");
												((Sign) currentB).setLine(2, ChatColor.GREEN + "$" + reward1);
												((Sign) currentB).setLine(3, "");
												((Sign) currentB).setLine(0, "");
											} else if (o == y-2)
											{
												((Sign) currentB).setLine(1, "");
												((Sign) currentB).setLine(2, ChatColor.GREEN + "$" + reward2);
												((Sign) currentB).setLine(3, "");
												((Sign) currentB).setLine(0, "");
											} else if (o == y-3)
											{
												((Sign) currentB).setLine(1, "");
												((Sign) currentB).setLine(2, ChatColor.GREEN + "$" + reward3);
												((Sign) currentB).setLine(3, "");
												((Sign) currentB).setLine(0, "");
											} else if (o == y-4)
											{
												((Sign) currentB).setLine(1, "");
												((Sign) currentB).setLine(2, ChatColor.GREEN + "$" + reward4);
												((Sign) currentB).setLine(3, "");
												((Sign) currentB).setLine(0, "");
											} else if (o == y-5)
											{
												((Sign) currentB).setLine(1, "");
												((Sign) currentB).setLine(2, ChatColor.GREEN + "$" + reward5);
												((Sign) currentB).setLine(3, "");
												((Sign) currentB).setLine(0, "");
											} else if (o == y-6)
											{
												((Sign) currentB).setLine(1, "");
												((Sign) currentB).setLine(2, ChatColor.GREEN + "$" + reward6);
												((Sign) currentB).setLine(3, "");
												((Sign) currentB).setLine(0, "");
											}
											currentB.update();
											p++;
										}
										// p goes back to the low x before the next row.
										p = Math.min(x, endX);
										o++;
									}
								}
							}
							e--;
						}
						e = z;
						d--;
					}
					d = y;
					c--;
				}
				
				int total = getConfig().getInt("total-questions");
				int rando;
				
				String list = prefix;
				int w = 1;
				while (w <= 42)
				{
					Random rand = new Random(total);
					rando = rand.nextInt();
					this.selected.put(w, rando);
					list = list + " - " + rando;
					w++;
				}
				this.getLogger().info(prefix + "Questions for this round:");
				this.getLogger().info(list);
				int t = 1;
				// selected holds 42 entries here, so questions 1 to 42 are loaded from
				// "questions.<t>.name" and ".answer" into slot t-1.
				while (t <= selected.size())
				{
					String to_put = getConfig().getString("questions." + t + ".name");
					this.q_list.set(t - 1, to_put);
					String result = getConfig().getString("questions." + t + ".answer");
					this.a_list.set(t - 1, result);
					t++;
				}
				this.isOn = true;
				// The broadcasts sleep between questions, so they run on a new thread and the
				// command returns at once.
				new Thread(new Runnable()
				{
					public void run()
					{
						try
						{
							newQuestion();
						} catch (InterruptedException ex)
						{
						}
					}
				}).start();
			} else
			{
				sender.sendMessage(prefix + "Sorry! QuizMe requires a minimum of " + getConfig().getInt("min-players") + " players!");
			}
		} else if (args[0].equalsIgnoreCase("queue"))
		{
			String user = player.getName();
			// Queue spots count from 1. A player not in the queue gets 0.
			int spot = this.queueing.indexOf(player) + 1;
			sender.sendMessage(prefix + user + ", you currently hold spot " + spot + " in the queue!");
		} else if (args[0].equalsIgnoreCase("answer"))
		{
			if (this.isOn)
			{
				// ready is keyed by player, so only players seated in this round get past this
				// check.
				if (this.ready.get(sender) != null)
				{
					String them = player.getName();
					String q_num = args[1];
					// args[1] must be an integer; Integer.parseInt throws NumberFormatException
					// otherwise.
					int q_val = Integer.parseInt(q_num);
					Bukkit.broadcastMessage(prefix + them + " would like to answer question " + q_val);
					String orig = "";
					// Words from args[2] on are joined with single spaces: "/quiz answer 3 red
					// stone" gives "red stone", which must equal the stored answer exactly, case
					// included.
					int u = 2;
					while (u < args.length)
					{
						if (u == 2)
						{
							orig = orig + args[u];
						} else
						{
							orig = orig + " " + args[u];
						}
						u++;
					}
					
					if (orig.equals(getConfig().getString("questions." + q_val + ".answer")))
					{
						int current = this.points.get(player);
						//the reward depends on the board row of the question
						int value = q_val;
						// Questions come in rows of seven, matching the board: 1-7 is row 1 and
						// 8-14 is row 2. With increment 100, question 10 adds 400.
						if (value >= 1 && value <= 7)
						{
							current = current + (this.increment * 2);
							
						} else if (value >= 8 && value <= 14)
						{
							current = current + (this.increment * 4);
							
						} else if (value >= 15 && value <= 21)
						{
							current = current + (this.increment * 6);
						
						} else if (value >= 22 && value <= 28)
						{
							current = current + (this.increment * 8);
							
						} else if (value >= 29 && value <= 35)
						{
							current = current + (this.increment * 10);
							
						} else if (value >= 36 && value <= 42)
						{
							current = current + (this.increment * 12);
							
						}
						this.points.put(player, current);
					} else
					{
						sender.sendMessage(prefix + "Sorry! That answer is incorrect!");
						Bukkit.broadcastMessage(prefix + "Question #" + q_val + " is back up for grabs!");
						//remove points for a wrong answer, never going below 0
						int current = this.points.get(player);
						int value = q_val;
						// The penalty is row times increment, floored at 0: with 250 points and
						// question 30 (row 5, increment 100), 250 < 500 leaves 0. Numbers outside
						// 1-42 leave the score unchanged.
						if (value >= 1 && value <= 7)
						{
							if (current >= 1 * this.increment)
							{
								current = current - (1 * this.increment);
							} else
							{
								current = 0;
							}
							
							
						} else if (value >= 8 && value <= 14)
						{
							if (current >= 2 * this.increment)
							{
								current = current - (2 * this.increment);
							} else
							{
								current = 0;
							}
							
						} else if (value >= 15 && value <= 21)
						{
							if (current >= 3 * this.increment)
							{
								current = current - (3 * this.increment);
							} else
							{
								current = 0;
							}
							
						} else if (value >= 22 && value <= 28)
						{
							if (current >= 4 * this.increment)
							{
								current = current - (4 * this.increment);
							} else
							{
								current = 0;
							}
							
						} else if (value >= 29 && value <= 35)
						{
							if (current >= 5 * this.increment)
							{
								current = current - (5 * this.increment);
							} else
							{
								current = 0;
							}
							
						} else if (value >= 36 && value <= 42)
						{
							
							if (current >= 6 * this.increment)
							{
								current = current - (6 * this.increment);
							} else
							{
								current = 0;
							}
							
						}
						this.points.put(player, current);
							
					}
					// Every answer, right or wrong and from any player, counts toward the 42 that
					// end the round.
					this.answered++;
					if (this.answered == 42)
					{
						int jz = 1;
						// Walks the seats in order, noting each final score in plays and in p1 to
						// p3.
						while (jz <= ready.size())
						{
							Player calc = playing.get(jz);
							int pnts = points.get(calc);
							this.plays.put(pnts, calc);
							if (jz == 1)
							{
								this.p1 = pnts;
							} else if (jz == 2)
							{
								this.p2 = pnts;
							} else if (jz == 3)
							{
								this.p3 = pnts;
							}
							
							jz++;
						}
						// A p3 of 0 is left out of the comparison; the highest score is then
						// looked up in plays to find the winner.
						int maxP = Math.max(this.p1, this.p2);
						if (this.p3 != 0)
						{
							maxP = Math.max(maxP, this.p3);
						}
						Player winner = this.plays.get(maxP);
						String name = winner.getName();
						
						int w = 1;
						// Each seated player returns to the location saved in tP at start.
						while (w <= this.playing.size())
						{
							Player toTP = this.playing.get(w);
							Location back = this.tP.get(toTP);
							toTP.sendMessage(prefix + "Teleporting back...");
							toTP.teleport(back);
							w++;
						}
						//the players of this round leave the queue and the rest move up
						Collections.fill(this.queueing.subList(0, this.playing.size()), null);
						Collections.rotate(this.queueing, -this.playing.size());
						this.playing.clear();
						this.ready.clear();
						// Clearing rightNow ends run(), which in turn stops the broadcast loop in
						// newQuestion.
						this.rightNow = false;
						this.answered = 0;
						Bukkit.broadcastMessage(prefix + name + " has won with " + maxP + " points! Another game will start soon!");
					}
				} else
				{
					sender.sendMessage(prefix + "Error! You are not currently on the list of active players!");
				}
			} else
			{
				sender.sendMessage(prefix + "Error! There is no active game going on right now!");
			}
		} 
		}
		
		// Every path returns false, which makes Bukkit also send the command's usage text to the
		// sender.
		return false;
	}
}
