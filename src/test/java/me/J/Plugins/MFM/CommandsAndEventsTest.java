/*
 * Drives the loaded plugin through commands, joins, spawns and block placement on one server that
 * every test in the class shares. It checks reload, permission replies, tab completion, player
 * data files, spawn cancelling and spawner handling. The plugin's files and static settings carry
 * over between tests whose order is not fixed. For that reason several tests set back what they
 * change, and the players in the spawn tests stand far apart from each other.
 */
package me.J.Plugins.MFM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import me.J.Plugins.MFM.Files.Config;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInBlock;
import standin.StandInPlayer;

class CommandsAndEventsTest extends MFMServer {

    /**
     * edit() runs the reload from the console, so this reply follows every edit.
     */
    private static final String RELOADED = "You have reloaded the config and MobSettings!";

    @Test
    void reloadRereadsConfigAndMobSettings() throws Exception {
        // Bat's whole entry is removed and Cow is switched off. Reload must write Bat back as
        // enabled while keeping Cow's change.
        edit("MobSettings.yml", mobs -> {
            mobs.set("Bat", null);
            mobs.set("Cow.Enable", false);
        });
        edit("config.yml", config -> config.set("Max Range", 30));
        assertEquals(RELOADED, lastMessage(server.console));
        assertEquals(30, Config.MaxRange);
        YamlConfiguration mobs = yaml("MobSettings.yml");
        assertTrue(mobs.getBoolean("Bat.Enable"));
        assertFalse(mobs.getBoolean("Cow.Enable"));
        // A removed world section is written back with its defaults, such as the monster limit of
        // 70.
        edit("World Settings.yml", worlds -> worlds.set("world_the_end", null));
        assertEquals(70, yaml("World Settings.yml").getInt("world_the_end.Max Monster Spawn Limit"));

        // The in-game reload needs MFM.Admin and gives the same reply. It also puts back Max Range
        // 50 and Cow for the later tests.
        StandInPlayer admin = server.join("ReloadAdmin", 0, 64, 0, "MFM.Admin");
        edit("config.yml", config -> config.set("Max Range", 50));
        edit("MobSettings.yml", settings -> settings.set("Cow.Enable", true));
        server.command(admin, "mfm admin reload");
        assertEquals(RELOADED, lastMessage(admin));
        assertEquals(50, Config.MaxRange);
    }

    @Test
    void commandsAnswerBySenderAndPermission() {
        StandInPlayer player = server.join("NoPermissions", 0, 64, 0);
        server.command(player, "mfm admin reload");
        // The admin and player branches reply with differently capitalised texts, so each
        // assertion also shows which branch answered.
        assertEquals("You do not have permissions for this!", lastMessage(player));
        server.command(player, "mfm gui");
        assertEquals("You Do Not Have Permissions For This!", lastMessage(player));
        server.command(server.console, "mfm admin gui");
        assertEquals("You must be a player to do this!", lastMessage(server.console));
        server.command(server.console, "mfm gui");
        assertEquals("You Must Be A Player To Do This!", lastMessage(server.console));
    }

    @Test
    void tabCompletionOffersAdminToAdminsOnly() {
        StandInPlayer admin = server.join("TabAdmin", 0, 64, 0, "MFM.Admin");
        StandInPlayer player = server.join("TabPlayer", 0, 64, 0);
        // admin is offered only to holders of MFM.Admin; after admin, reload and gui are offered.
        assertEquals(List.of("admin", "gui"), server.tabComplete(admin, "mfm "));
        assertEquals(List.of("gui"), server.tabComplete(player, "mfm "));
        assertEquals(List.of("reload", "gui"), server.tabComplete(admin, "mfm admin "));
    }

    @Test
    void joinWritesDefaultsForPermittedMobsAndKeepsEntries() throws Exception {
        // Permission nodes name mobs without spaces: MFM.cavespider gives the Cave Spider section.
        StandInPlayer player = server.join("Joiner", 0, 64, 0, "MFM.cavespider", "MFM.zombie");
        String file = "PlayerData/" + player.getUniqueId() + ".yml";
        YamlConfiguration data = yaml(file);
        // New entries start disabled with Range 10, the same number as config.yml's Default Range.
        // Spider has no permission here, so it gets no entry.
        assertFalse(data.getBoolean("Cave Spider.Enable"));
        assertEquals(10, data.getInt("Cave Spider.Range"));
        assertTrue(data.isSet("Zombie.Range"));
        assertFalse(data.isSet("Spider"));

        // A second join must keep an existing value, so the edited 25 survives.
        edit(file, changed -> changed.set("Cave Spider.Range", 25));
        server.join("Joiner", 0, 64, 0, "MFM.cavespider", "MFM.zombie");
        assertEquals(25, yaml(file).getInt("Cave Spider.Range"));
    }

    @Test
    void spawnControlFollowsMobSettingsAndNearbyPlayers() throws Exception {
        StandInPlayer guard = server.join("Guard", 1000, 64, 1000, "MFM.zombie");
        edit("PlayerData/" + guard.getUniqueId() + ".yml", data -> data.set("Zombie.Enable", true));

        // The guard has Zombie enabled with Range 10. A spawn 5 blocks away is inside that range
        // and is cancelled. A spawn 15 blocks away is outside it but inside Max Range 50, so it
        // goes ahead. At (3000, 64, 3000) no player is within 50, so it is cancelled.
        assertTrue(server.spawn(EntityType.ZOMBIE, 1005, 64, 1000).isCancelled(), "within the player's range");
        assertFalse(server.spawn(EntityType.ZOMBIE, 1015, 64, 1000).isCancelled(), "beyond his range");
        assertTrue(server.spawn(EntityType.ZOMBIE, 3000, 64, 3000).isCancelled(), "no player within Max Range");
        // A mob missing from his file is not stopped by him; it is cancelled only once MobSettings
        // disables it for everyone.
        assertFalse(server.spawn(EntityType.COW, 1005, 64, 1000).isCancelled(), "a mob he keeps no setting for");

        edit("MobSettings.yml", mobs -> mobs.set("Cow.Enable", false));
        assertTrue(server.spawn(EntityType.COW, 1005, 64, 1000).isCancelled(), "a disabled mob");
        edit("MobSettings.yml", mobs -> mobs.set("Cow.Enable", true));
    }

    @Test
    void spawnControlWorksOnlyInWhiteListedWorlds() throws Exception {
        edit("config.yml", config -> config.set("World White List", List.of("world_nether")));
        // A white list naming only world_nether leaves a spawn in world alone. Naming world makes
        // the same lonely spawn cancelled again.
        assertFalse(server.spawn(EntityType.ZOMBIE, 5000, 64, 5000).isCancelled());
        edit("config.yml", config -> config.set("World White List", List.of("world")));
        assertTrue(server.spawn(EntityType.ZOMBIE, 5000, 64, 5000).isCancelled());
        edit("config.yml", config -> config.set("World White List", List.of()));
    }

    @Test
    void disablingAMobLeavesMobsWithinItsNameAlone() throws Exception {
        // Watcher stands within Max Range, so only a disabled mob can explain a cancel.
        server.join("Watcher", 7000, 64, 7000);
        edit("MobSettings.yml", mobs -> {
            mobs.set("Cave Spider.Enable", false);
            mobs.set("Zombie Villager.Enable", false);
        });
        assertTrue(server.spawn(EntityType.CAVE_SPIDER, 7001, 64, 7000).isCancelled());
        // Names are matched whole, so disabling Cave Spider and Zombie Villager leaves Spider and
        // Zombie spawning.
        assertFalse(server.spawn(EntityType.SPIDER, 7001, 64, 7000).isCancelled());
        assertFalse(server.spawn(EntityType.ZOMBIE, 7001, 64, 7000).isCancelled());
        edit("MobSettings.yml", mobs -> {
            mobs.set("Cave Spider.Enable", true);
            mobs.set("Zombie Villager.Enable", true);
        });
    }

    @Test
    void spawnerRemovalTakesSpawnersOfChosenMobs() throws Exception {
        server.join("SpawnerWatcher", 9000, 64, 9000);
        edit("MobSettings.yml", mobs -> {
            mobs.set("Zombie Villager.Spawner.Remove Spawners", true);
            mobs.set("Mooshroom.Spawner.Remove Spawners", true);
        });
        // A spawn from a spawner marked for removal is cancelled and the spawner block becomes
        // air. MUSHROOM_COW is looked up under Mooshroom.
        assertTrue(server.spawnFromSpawner(EntityType.ZOMBIE_VILLAGER, 9001, 64, 9000).isCancelled());
        assertEquals(Material.AIR, server.getBlockAt(9001, 64, 9000).getType());
        assertTrue(server.spawnFromSpawner(EntityType.MUSHROOM_COW, 9003, 64, 9000).isCancelled());

        assertFalse(server.spawnFromSpawner(EntityType.SKELETON, 9002, 64, 9000).isCancelled());
        assertEquals(Material.SPAWNER, server.getBlockAt(9002, 64, 9000).getType());
    }

    @Test
    void placedSpawnerGetsTheMobsSpawnerSettings() throws Exception {
        edit("MobSettings.yml", mobs -> {
            mobs.set("Cave Spider.Spawner.Remove Spawners", false);
            mobs.set("Cave Spider.Spawner.Spawner Settings.Delay", 7);
            mobs.set("Cave Spider.Spawner.Spawner Settings.Range", 8);
            mobs.set("Cave Spider.Spawner.Spawner Settings.Player Range", 9);
            mobs.set("Cave Spider.Spawner.Spawner Settings.Maxed Spawned", 2);
        });
        StandInPlayer player = server.join("Builder", 0, 64, 0);
        ItemStack spawner = new ItemStack(Material.SPAWNER);
        ItemMeta meta = spawner.getItemMeta();
        // The name with colours stripped is the mob's name plus Spawner, and the placed block
        // takes its mob from that name.
        meta.setDisplayName(ChatColor.BLUE + "Cave Spider Spawner");
        spawner.setItemMeta(meta);
        player.getInventory().addItem(spawner);

        server.place(player, 3, 64, 3);
        StandInBlock block = server.getBlockAt(3, 64, 3);
        assertEquals(EntityType.CAVE_SPIDER, block.spawnedType);
        // Delay, Range, Player Range and Maxed Spawned land in that order on delay, spawn range,
        // required player range and spawn count.
        assertEquals(List.of(7, 8, 9, 2), List.of(block.delay, block.spawnRange, block.requiredPlayerRange, block.spawnCount));

        // A spawner named after no mob is placed as it is, with no error.
        StandInPlayer renamer = server.join("Renamer", 0, 64, 0);
        meta.setDisplayName("Fancy Spawner");
        spawner.setItemMeta(meta);
        renamer.getInventory().addItem(spawner);
        // System.err is swapped for a buffer during placement and restored before the assertions.
        // Any stack trace printed while placing then shows up as a non-empty string.
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setErr(new PrintStream(errors));
        server.place(renamer, 4, 64, 3);
        System.setErr(err);
        assertEquals("", errors.toString());
        // With no mob in its name, the block keeps PIG.
        assertEquals(EntityType.PIG, server.getBlockAt(4, 64, 3).spawnedType);
    }
}
