package me.J.Plugins.MFM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

/**
 * Shared state that MFM.onEnable fills: one named spawn egg per mob, and the admin list's pages of
 * 45, keyed by page number from 1.
 */
public class Static {

    public static ArrayList<ItemStack> AvailableMobs = new ArrayList<>();
    public static HashMap<Integer, ArrayList<ItemStack>> AdminGlobalPages = new HashMap<>();

    /**
     * The mob's key in MobSettings.yml, named the way MFM.findAvailableMobs names its egg: CAVE_SPIDER
     * (key cave_spider) gives "Cave Spider", MUSHROOM_COW (key mooshroom) gives "Mooshroom".
     */
    public static String EntityToString(EntityType entityType) {
        String name = "";
        for (String word : entityType.getName().split("_")) {
            if (!name.isEmpty()) { name = name + " "; }
            name = name + word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1).toLowerCase(Locale.ROOT);
        }
        return name;
    }
}
