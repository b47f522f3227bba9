/*
 * Walks the admin and player menus by clicking slots. It checks titles, item names and lore with
 * colours stripped, then the files and world changes that each click makes. put() adds mobs
 * straight to the world without a spawn event, so spawn control never gets a chance to cancel
 * them. admin() joins at the origin and opens the admin menu.
 */
package me.J.Plugins.MFM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.J.Plugins.MFM.GUI.Admin.CustomMobs.CustomMobGUI;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInEntity;
import standin.StandInInventory;
import standin.StandInItemMeta;
import standin.StandInPlayer;
import standin.StandInWorld;

class MenuTest extends MFMServer {

    private static String title(StandInPlayer player) {
        return ChatColor.stripColor(player.getOpenMenu().getTitle());
    }

    private static String name(StandInPlayer player, int slot) {
        return ChatColor.stripColor(player.getOpenMenu().getItem(slot).getItemMeta().getDisplayName());
    }

    private static String firstLore(StandInPlayer player, int slot) {
        // Menus keep each setting's current value, such as 7 or Enable: false, in the first lore
        // line.
        return ChatColor.stripColor(((StandInItemMeta) player.getOpenMenu().getItem(slot).getItemMeta()).getLore().get(0));
    }

    private static void click(StandInPlayer player, int... slots) {
        for (int slot : slots) {
            // Every menu click must come back cancelled, so no item moves into the player's
            // inventory.
            assertTrue(server.click(player, slot, ClickType.LEFT).isCancelled());
        }
    }

    private static void rightClick(StandInPlayer player, int slot) {
        assertTrue(server.click(player, slot, ClickType.RIGHT).isCancelled());
    }

    /** Puts a mob into the world as it stands, without a spawn event. */
    private static StandInEntity put(EntityType type, double x) {
        World world = server.getWorld("world");
        // The mob stands at the given x on y 64, z 0, while admins stand at the origin, so x is
        // its distance from the admin.
        StandInEntity entity = StandInEntity.create(type, new Location(world, x, 64, 0, 0, 0));
        ((StandInWorld) world).addEntity(entity);
        return entity;
    }

    private static StandInPlayer admin(String name) {
        StandInPlayer admin = server.join(name, 0, 64, 0, "MFM.Admin", "MFM.GUI");
        server.command(admin, "mfm admin gui");
        return admin;
    }

    @Test
    void adminMobListPagesThroughAllMobs() {
        StandInPlayer admin = admin("Pager");
        assertEquals("Admin Mob Menu", title(admin));
        assertEquals(27, admin.getOpenMenu().getSize());

        click(admin, 10);
        assertEquals("Mob Tools and Settings", title(admin));
        // Page 1 fills slots 0 to 44 with 45 mobs, from Bat to Slime. Slot 51 goes forward and
        // slot 47 goes back.
        assertEquals(List.of("Bat", "Slime"), List.of(name(admin, 0), name(admin, 44)));
        click(admin, 51);
        // Page 2 holds the other 19 of the 64 mobs in slots 0 to 18, ending at Zombified Piglin.
        // Slot 19 is a blank filler named with one space.
        assertEquals(List.of("Spider", "Zombified Piglin", " "), List.of(name(admin, 0), name(admin, 18), name(admin, 19)));
        StandInInventory lastPage = admin.getOpenMenu();
        // On the last page, next keeps the same inventory open. The button is not treated as a
        // mob, so it gains no glow and writes no Next entry.
        click(admin, 51);
        assertEquals(lastPage, admin.getOpenMenu());
        assertEquals("Spider", name(admin, 0));
        assertFalse(lastPage.getItem(51).getItemMeta().hasEnchant(Enchantment.LUCK));
        assertFalse(yaml("MobSettings.yml").isSet("Next"));
        click(admin, 47);
        assertEquals("Bat", name(admin, 0));
        click(admin, 47);
        assertEquals("Admin Mob Menu", title(admin));
    }

    @Test
    void leftClickTogglesAMobAndSpawnControlFollows() {
        StandInPlayer admin = admin("Toggler");
        click(admin, 10);
        assertEquals("Cow", name(admin, 7));
        // The LUCK glow marks an enabled mob.
        assertTrue(admin.getOpenMenu().getItem(7).getItemMeta().hasEnchant(Enchantment.LUCK));

        click(admin, 7);
        assertFalse(admin.getOpenMenu().getItem(7).getItemMeta().hasEnchant(Enchantment.LUCK));
        assertFalse(yaml("MobSettings.yml").getBoolean("Cow.Enable"));
        // The cow appears 3 blocks from the admin, inside Max Range, so the disabled setting alone
        // causes the cancel.
        assertTrue(server.spawn(EntityType.COW, 3, 64, 0).isCancelled());

        click(admin, 7);
        assertTrue(admin.getOpenMenu().getItem(7).getItemMeta().hasEnchant(Enchantment.LUCK));
        assertTrue(yaml("MobSettings.yml").getBoolean("Cow.Enable"));
        assertFalse(server.spawn(EntityType.COW, 3, 64, 0).isCancelled());
    }

    @Test
    void mobRemovalRemovesThatMobNearOrEverywhere() {
        StandInPlayer admin = admin("Remover");
        click(admin, 10);
        rightClick(admin, 7);
        assertEquals("Cow Tools", title(admin));
        click(admin, 11);
        assertEquals("Cow Removal Options", title(admin));
        StandInEntity near = put(EntityType.COW, 10), far = put(EntityType.COW, 200), pig = put(EntityType.PIG, 10);

        // Slot 15 removes that mob within 50 blocks, so the cow at 10 goes while the cow at 200
        // and the pig stay. Slot 11 then removes every cow in the world but spares the pig and the
        // admin.
        click(admin, 15);
        assertEquals("You Have Removed All Cow In A 50 Range", lastMessage(admin));
        List<?> entities = server.getWorld("world").getEntities();
        assertTrue(!entities.contains(near) && entities.contains(far) && entities.contains(pig));
        click(admin, 11);
        assertEquals("You Have Removed All Cow In This World", lastMessage(admin));
        entities = server.getWorld("world").getEntities();
        assertTrue(!entities.contains(far) && entities.contains(pig) && entities.contains(admin));

        // Slot 20 steps back one menu. Slot 29 of the tools menu goes back to the admin menu, not
        // to the list.
        click(admin, 20);
        assertEquals("Cow Tools", title(admin));
        click(admin, 29);
        assertEquals("Admin Mob Menu", title(admin));
    }

    @Test
    void spawnerToolsGiveSpawnersAndEditTheirSettings() {
        StandInPlayer admin = admin("SpawnerAdmin");
        click(admin, 10);
        // Right-click on a mob opens its tools; slot 30 of page 1 is Pig.
        rightClick(admin, 30);
        assertEquals("Pig Tools", title(admin));
        click(admin, 15);
        ItemStack given = admin.getInventory().getItem(0);
        assertEquals(Material.SPAWNER, given.getType());
        assertEquals("Pig Spawner", ChatColor.stripColor(given.getItemMeta().getDisplayName()));

        rightClick(admin, 15);
        assertEquals("Pig Spawner Tools", title(admin));
        assertEquals("Enable: false", firstLore(admin, 11));
        // The toggle flips Pig.Spawner.Remove Spawners from false to true and updates the lore.
        click(admin, 11);
        assertEquals("Enable: true", firstLore(admin, 11));
        assertTrue(yaml("MobSettings.yml").getBoolean("Pig.Spawner.Remove Spawners"));

        click(admin, 15);
        assertEquals("Delay", name(admin, 10));
        // Two left clicks on Delay and one right click on Range leave 7 and 2. Both values are
        // shown in lore and saved under Spawner Settings.
        click(admin, 10, 10);
        rightClick(admin, 12);
        assertEquals(List.of("7", "2"), List.of(firstLore(admin, 10), firstLore(admin, 12)));
        assertEquals(7, yaml("MobSettings.yml").getInt("Pig.Spawner.Spawner Settings.Delay"));
        assertEquals(2, yaml("MobSettings.yml").getInt("Pig.Spawner.Spawner Settings.Range"));

        click(admin, 29);
        assertEquals("Remove Spawners", name(admin, 11));
        click(admin, 29);
        assertEquals("Pig Tools", title(admin));
    }

    @Test
    void globalToolsRemoveMobsAndEditTheWorld() {
        StandInPlayer admin = admin("GlobalAdmin");
        click(admin, 12);
        assertEquals("Global Tools", title(admin));
        click(admin, 11);
        assertEquals("Global Removal Tools", title(admin));
        StandInEntity near = put(EntityType.ZOMBIE, 10), far = put(EntityType.ZOMBIE, 300);
        StandInEntity villager = put(EntityType.VILLAGER, 10), item = put(EntityType.DROPPED_ITEM, 10);

        // The villager, the dropped item and the admin survive both the 50-block removal and the
        // whole-world removal, so they are not counted as mobs.
        click(admin, 13);
        assertEquals("You Have Removed All Mobs In A 50 Range", lastMessage(admin));
        List<?> entities = server.getWorld("world").getEntities();
        assertTrue(!entities.contains(near) && entities.contains(far));
        click(admin, 11);
        assertEquals("You Have Removed All Mobs In This World", lastMessage(admin));
        entities = server.getWorld("world").getEntities();
        assertTrue(!entities.contains(far) && entities.containsAll(List.of(villager, item, admin)));

        click(admin, 29, 13);
        assertEquals("World Settings", title(admin));
        // The five values match the defaults that StartTest reads. Slot 9 is the animal limit and
        // slot 15 is ticks per animal spawn.
        assertEquals(List.of("10", "5", "70", "400", "1"), List.of(firstLore(admin, 9), firstLore(admin, 11),
                firstLore(admin, 13), firstLore(admin, 15), firstLore(admin, 17)));
        // Left-click adds one and right-click takes one. The animal limit goes from 10 to 11 and
        // ticks per animal spawn goes from 400 to 399. Both are applied to the world, and 399 is
        // saved.
        click(admin, 9);
        rightClick(admin, 15);
        World world = server.getWorld("world");
        // getTicksPerAnimalSpawns returns a long, hence 399L; a plain 399 would be an Integer and
        // fail List.equals.
        assertEquals(List.of(11, 399L), List.of(world.getAnimalSpawnLimit(), world.getTicksPerAnimalSpawns()));
        assertEquals(List.of("11", "399"), List.of(firstLore(admin, 9), firstLore(admin, 15)));
        assertEquals(399, yaml("World Settings.yml").getInt("world.Ticks Per Animal Spawn"));

        click(admin, 29);
        assertEquals("Global Tools", title(admin));
        click(admin, 29);
        assertEquals("Admin Mob Menu", title(admin));
    }

    @Test
    void userMenuListsPermittedMobsAndSavesTheirSettings() {
        StandInPlayer user = server.join("User", 0, 64, 0, "MFM.GUI", "MFM.cavespider");
        server.command(user, "mfm gui");
        assertEquals("Mob Menu", title(user));
        // Only permitted mobs are listed, so Cave Spider stands alone and slot 1 is the blank
        // filler.
        assertEquals(List.of("Cave Spider", " "), List.of(name(user, 0), name(user, 1)));

        click(user, 0);
        // The settings title ends with the player's current range.
        assertEquals("Cave Spider Settings 10", title(user));
        click(user, 51);
        assertEquals("Enabled", name(user, 51));
        String file = "PlayerData/" + user.getUniqueId() + ".yml";
        assertTrue(yaml(file).getBoolean("Cave Spider.Enable"));

        // The range goes from 10 to 15 with slot 14 and stays 15 with slot 30. It reaches 35 after
        // two clicks on slot 32, and each change is saved at once.
        click(user, 14);
        assertEquals("Cave Spider Settings 15", title(user));
        assertEquals(15, yaml(file).getInt("Cave Spider.Range"));
        click(user, 30);
        assertEquals("Cave Spider Settings 15", title(user));
        click(user, 32, 32);
        assertEquals("Cave Spider Settings 35", title(user));
        assertEquals(35, yaml(file).getInt("Cave Spider.Range"));
        click(user, 47);
        assertEquals("Mob Menu", title(user));

        // An admin with no mob permissions still gets every mob in the player menu, paged like the
        // admin list.
        StandInPlayer admin = admin("UserAdmin");
        server.command(admin, "mfm gui");
        assertEquals("Slime", name(admin, 44));
        click(admin, 51);
        assertEquals("Spider", name(admin, 0));
    }

    @Test
    void customMobMenusOpenOnlyFromTheirOwnMenu() {
        StandInPlayer admin = admin("CustomAdmin");
        // Slot 14 of the admin menu opens nothing, so the custom mob menu is opened directly.
        click(admin, 14);
        assertEquals("Admin Mob Menu", title(admin));

        admin.openInventory(new CustomMobGUI().getMenu());
        // Slot 51 leaves the custom mob menu open with something other than an emerald there,
        // while slot 47 goes back to the admin menu.
        click(admin, 51);
        assertEquals("Custom Mobs", title(admin));
        assertNotEquals(Material.EMERALD, admin.getOpenMenu().getItem(51).getType());
        admin.openInventory(new CustomMobGUI().getMenu());
        click(admin, 47);
        assertEquals("Admin Mob Menu", title(admin));
    }
}
