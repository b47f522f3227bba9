/*
 * Main class of the plugin. On enable it stores the instance that the menus use, loads the default
 * config, commands and listeners, and builds the shared mob lists in Static. The spawn-egg list
 * must be built before the admin pages, which read it, and before the menus page the mobs through
 * it.
 */
package me.J.Plugins.MFM.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import me.J.Plugins.MFM.Commands.Command;
import me.J.Plugins.MFM.Events.Listener.Listen;
import me.J.Plugins.MFM.Files.Config;
import me.J.Plugins.MFM.Files.MobSetting;
import me.J.Plugins.MFM.Files.WorldSettingsConfig;
import me.J.Plugins.MFM.Static;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MFM extends JavaPlugin {
    private static MFM instance;
    public static MFM getInstance() { return instance; }

    @Override public void onDisable() { super.onDisable(); }

    /**
     * The instance is set before anything else, so code run during startup can already call
     * getInstance.
     */
    @Override public void onEnable() { instance = this;
        // saveDefaultConfig writes the bundled config.yml only when none exists; reloadConfig then
        // reads the file on disk.
        saveDefaultConfig(); reloadConfig();
        Command.LoadCommands(); Listen.LoadListeners();
        loadPresets(); new Config().runConfig();
        new WorldSettingsConfig();

        int pluginId = 0; // metrics plugin id
        Metrics metrics = new Metrics(this, pluginId);
        // Sends bStats metrics with one simple pie chart whose value is always the same string.
        metrics.addCustomChart(new SimplePie("chart_id", () -> "My value"));
    }

    private void loadPresets() {
        // findAvailableMobs fills Static.AvailableMobs first, because adminGlobalMobPageMaker
        // pages that list.
        findAvailableMobs(); adminGlobalMobPageMaker(); MobSetting mobSetting = new MobSetting(); mobSetting.runMobSettings();
    }

    // Splits all available mobs into pages of 45
    private void adminGlobalMobPageMaker() {
        // Uses the same paging as UserMobGUI.findPlayerMobs, without its permission filter: 45
        // mobs per page, numbered from 1, with page 1 present even when the list is empty.
        HashMap<Integer, ArrayList<ItemStack>> pages = new HashMap<>(); ArrayList<ItemStack> tempItemStack = new ArrayList<>();
        int count = 0; int page = 1;
        for(ItemStack itemStack : Static.AvailableMobs) {
            if(count>=45){
                count = 0; pages.put(page, tempItemStack); page++; tempItemStack = new ArrayList<>();
            }
            count++;tempItemStack.add(itemStack);
        }
        pages.put(page,tempItemStack);
        Static.AdminGlobalPages = pages;
    }

    // Builds a named item for every spawn egg material
    private void findAvailableMobs() {
        ArrayList<ItemStack> itemStacks = new ArrayList<>();
        for(Material material : Material.values()) {
            String name = material.name(); name = name.replace('_', ' ');
            // Any material whose name contains both SPAWN and EGG qualifies, so the length test
            // never rejects one.
            if(name.contains("EGG") && name.contains("SPAWN") && name.length() > 4){
                name = name.replace("EGG",""); name = name.replace("SPAWN","");
                // Example: ZOMBIE_VILLAGER_SPAWN_EGG becomes "ZOMBIE VILLAGER SPAWN EGG", then
                // "ZOMBIE VILLAGER  " once the two words are removed. split drops the trailing
                // empty strings, leaving ["ZOMBIE","VILLAGER"], which become "Zombie" and
                // "Villager".
                String[] split = name.split(" ");
                for (int i = 0; i < split.length; i++) {
                    if(split[i].length() <= 0) {continue;}
                    split[i] = split[i].toLowerCase(Locale.ROOT);
                    split[i] = split[i].substring(0, 1).toUpperCase() + split[i].substring(1);
                }
                // The leading white colour code is removed again by ChatColor.stripColor wherever
                // this name is used as a key, as in UserMobGUI.
                name = ChatColor.WHITE + "";
                if(split.length == 1){
                    name = name + split[0];
                } else {
                    for (int i = 0; i < split.length; i++) {
                        // Empty parts, which come from adjacent spaces inside the name, are
                        // skipped, so words are joined with single spaces.
                        if(split[i].length() == 0) {continue;}
                        if(i==0){ name = name + split[i]; }
                        else { name = name + " " +  split[i]; }
                    }
                }
                ItemStack itemStack = new ItemStack(material); ItemMeta meta = itemStack.getItemMeta(); meta.setDisplayName(name); itemStack.setItemMeta(meta);
                itemStacks.add(itemStack);
            }
        }
        Static.AvailableMobs = itemStacks;
    }
}
