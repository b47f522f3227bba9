// Part of the stand-in Bukkit server: a plain host that loads a plug-in and runs typed lines, not a Minecraft server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Holds the worlds world, world_nether and world_the_end, loads one plug-in as a server does and
 * runs the operations of the console lines (see main) as plain methods.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
    private final File root;
    private final List<World> worlds = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private JavaPlugin plugin;

    /** The console: it holds every permission. */
    public final StandInEntity console = new StandInEntity(EntityType.PLAYER, null) {
        @Override
        public String getName() {
            return "console";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** root is the server's folder: a plug-in's data folder is root/plugins/NAME. */
    public StandInServer(File root) {
        this.root = root;
        for (String name : Arrays.asList("world", "world_nether", "world_the_end")) {
            worlds.add(new StandInWorld(name));
        }
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml through the loader, makes its main class and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(root, "plugins/" + description.getName()), loader);
        plugin.setEnabled(true);
        return plugin;
    }

    public StandInPlayer getPlayer(String name) {
        return players.get(name);
    }

    public StandInPlayer join(String name, double x, double y, double z, String... permissions) {
        StandInPlayer player = new StandInPlayer(name, new Location(getWorld("world"), x, y, z, 0, 0), Arrays.asList(permissions));
        players.put(name, player);
        ((StandInWorld) getWorld("world")).addEntity(player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs the line (without its slash) as the sender typed it; false where no command ran. */
    public boolean command(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = findCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            // The executor is called directly, so the command's permission from plugin.yml is
            // never checked; Bukkit refuses a sender lacking it before the executor runs.
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                // Bukkit sends the usage text from plugin.yml instead, with <command> replaced by
                // the label, and nothing when that text is empty.
                sender.sendMessage("Usage: /" + command.getName());
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    /** The completions of the line's last word, which is empty where the line ends in a space. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = findCommand(words[0]);
        // Without a completer this gives no completions, and a completer's null is passed on;
        // Bukkit falls back to the names of online players in both cases.
        if (command == null || command.getTabCompleter() == null || words.length < 2) {
            return new ArrayList<>();
        }
        return command.getTabCompleter().onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private PluginCommand findCommand(String label) {
        for (String name : plugin.getDescription().getCommands().keySet()) {
            PluginCommand command = plugin.getCommand(name);
            if (name.equalsIgnoreCase(label) || command.getAliases().contains(label.toLowerCase())) {
                return command;
            }
        }
        return null;
    }

    /** The player clicks a slot of the menu he has open; a slot past its last is slot - size of his own inventory. */
    public InventoryClickEvent click(StandInPlayer player, int slot, ClickType click) {
        Inventory menu = player.getOpenMenu();
        if (menu == null) {
            throw new IllegalStateException(player.getName() + " has no menu open");
        }
        Inventory clicked = slot < menu.getSize() ? menu : player.getInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, clicked, clicked.getItem(slot < menu.getSize() ? slot : slot - menu.getSize()), click);
        callEvent(event);
        return event;
    }

    /** The player places the item in his hand as the block at x y z of his world. */
    public BlockPlaceEvent place(StandInPlayer player, int x, int y, int z) {
        ItemStack inHand = player.getInventory().getItem(player.getInventory().getHeldItemSlot());
        if (inHand == null) {
            throw new IllegalStateException(player.getName() + " holds nothing");
        }
        StandInBlock block = ((StandInWorld) player.getWorld()).getBlockAt(x, y, z);
        Material before = block.getType();
        // The block takes the hand item's type, but the item stays in the hand; a server in
        // survival mode takes one from the stack.
        block.setType(inHand.getType(), true);
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        callEvent(event);
        if (event.isCancelled()) {
            block.setType(before, true);
        }
        return event;
    }

    /** A mob of the type spawns at x y z of world; it stays unless the event is cancelled. */
    public EntitySpawnEvent spawn(EntityType type, double x, double y, double z) {
        StandInEntity entity = StandInEntity.create(type, new Location(getWorld("world"), x, y, z, 0, 0));
        return spawn(new EntitySpawnEvent(entity));
    }

    /** The spawner at x y z of world (made there if none stands there) spawns a mob of the type. */
    public SpawnerSpawnEvent spawnFromSpawner(EntityType type, int x, int y, int z) {
        StandInBlock block = getBlockAt(x, y, z);
        if (block.getType() != Material.SPAWNER) {
            block.setType(Material.SPAWNER, true);
            block.spawnedType = type;
        }
        // The mob always appears one block above the spawner, not at a random spot within the
        // spawner's range as on a server.
        StandInEntity entity = StandInEntity.create(type, new Location(getWorld("world"), x, y + 1, z, 0, 0));
        return spawn(new SpawnerSpawnEvent(entity, (CreatureSpawner) block.getState()));
    }

    private <T extends EntitySpawnEvent> T spawn(T event) {
        callEvent(event);
        if (!event.isCancelled()) {
            ((StandInWorld) event.getEntity().getWorld()).addEntity(event.getEntity());
        }
        return event;
    }

    public StandInBlock getBlockAt(int x, int y, int z) {
        return ((StandInWorld) getWorld("world")).getBlockAt(x, y, z);
    }

    public void stop() {
        plugin.setEnabled(false);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, so a non-public @EventHandler gets no events, though
        // Bukkit registers it; the plugin argument is not kept.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Each handler of the event's type or of a supertype of it, in the order they were registered. */
    @Override
    public void callEvent(Event event) {
        // EventPriority and ignoreCancelled are not read: handlers run in registration order and
        // see events already cancelled, where Bukkit orders them by priority and can skip those.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException ex) {
                    System.err.println("Could not pass event " + event.getEventName() + " to " + plugin.getName());
                    ex.getCause().printStackTrace();
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: 1.16.5)";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public boolean getOnlineMode() {
        // Fixed to false, matching the offline-mode UUIDs that StandInPlayer gives.
        return false;
    }

    @Override
    public World getWorld(String name) {
        for (World world : worlds) {
            // Names must match exactly here; Bukkit finds a world without regard to case.
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    /** Runs the task at once. */
    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        // The task runs before runTask returns, where Bukkit runs it on the main thread at the
        // next tick.
        task.run();
        return new BukkitTask() {
        };
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        // owner is not kept, where Bukkit's inventory gives it back from getHolder.
        return new StandInInventory(InventoryType.CHEST, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        // Here too the owner is dropped.
        return new StandInInventory(type, type.getDefaultSize(), title);
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new StandInScoreboard();
    }

    /** Runs one console line and prints what it caused; false after stop. */
    public boolean console(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "join":
                join(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        Arrays.copyOfRange(words, 5, words.length));
                System.out.println(words[1] + " joined world");
                break;
            case "cmd":
            case "tab":
                CommandSender sender = words[1].equals("console") ? console : getPlayer(words[1]);
                String commandLine = line.replaceFirst("^\\s*\\S+\\s+\\S+\\s+", "");
                if (words[0].equals("tab")) {
                    System.out.println("completions: " + tabComplete(sender, commandLine));
                } else {
                    command(sender, commandLine);
                    printMenu(sender);
                }
                break;
            case "click":
                InventoryClickEvent click = click(getPlayer(words[1]), Integer.parseInt(words[2]), ClickType.valueOf(words[3].toUpperCase()));
                System.out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
                printMenu(getPlayer(words[1]));
                break;
            case "place":
                BlockPlaceEvent place = place(getPlayer(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                System.out.println("place " + (place.isCancelled() ? "cancelled" : "not cancelled") + "; " + place.getBlockPlaced());
                break;
            case "spawn":
            case "spawner":
                EntityType type = EntityType.valueOf(words[1].toUpperCase());
                int x = Integer.parseInt(words[2]), y = Integer.parseInt(words[3]), z = Integer.parseInt(words[4]);
                EntitySpawnEvent spawn = words[0].equals("spawn") ? spawn(type, x, y, z) : spawnFromSpawner(type, x, y, z);
                System.out.println("spawn of " + type + (spawn.isCancelled() ? " cancelled" : " not cancelled")
                        + (words[0].equals("spawn") ? "" : "; " + getBlockAt(x, y, z)));
                break;
            case "list":
                World world = getWorld("world");
                System.out.println(world);
                world.getEntities().forEach(entity -> System.out.println("  " + entity));
                break;
            case "stop":
                stop();
                return false;
            default:
                System.out.println("lines: join NAME X Y Z [PERMISSION...] | cmd NAME|console LINE | tab NAME|console LINE"
                        + " | click NAME SLOT left|right | place NAME X Y Z | spawn TYPE X Y Z | spawner TYPE X Y Z | list | stop");
        }
        return true;
    }

    private static void printMenu(CommandSender sender) {
        if (sender instanceof StandInPlayer) {
            StandInInventory menu = ((StandInPlayer) sender).getOpenMenu();
            System.out.println(menu == null ? sender.getName() + " has no menu open" : sender.getName() + " sees " + menu);
        }
    }

    /** java -jar SERVER.jar PLUGIN.jar: starts in the current folder and reads console lines. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        JavaPlugin plugin = server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        System.out.println("Done: " + plugin.getName() + " " + plugin.getDescription().getVersion() + " enabled in world, world_nether, world_the_end");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank() && !server.console(line)) {
                    break;
                }
            } catch (RuntimeException ex) {
                System.out.println("error: " + ex);
            }
        }
        System.exit(0);
    }
}
