/*
 * The screen is a 36-slot menu with five setting buttons on odd slots 9 to 17 and Back on slot 29.
 * Both click handlers use one pattern: read the current value, write it back changed by one, apply
 * it with updateWorldSettings, then rewrite that button's lore. The WorldSettings field is kept
 * for the whole life of the menu, so repeated clicks keep building on the last value.
 */
package me.J.Plugins.MFM.GUI.Admin.Global;

import java.util.Arrays;
import java.util.List;

import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;
import me.J.Plugins.MFM.WorldSettings;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Edits spawn limits and spawn tick rates of one world. Left click adds 1 and right click
 * subtracts 1. Each change is applied with updateWorldSettings and then shown in the button's lore.
 */
public class WorldSettingsGUI extends MFMGUI {


    /**
     * Created once per menu; every click reads and writes this one object, not the World directly.
     */
    private final WorldSettings worldSettings;

    /**
     * The world's current values are captured here, before createMenu, because the button lore
     * shows them.
     */
    public WorldSettingsGUI(World world) {
        worldSettings = new WorldSettings(world);
        createMenu();
    }


    @Override
    protected void createMenu() {
        // Each button's lore starts with its current value; the slot numbers here must match the
        // ones checked in both click handlers.
        addItems(Material.DIAMOND_SWORD, I1 + "Max Animal Spawn Limit", addLore(worldSettings.getMaxAnimalSpawnLimit()), 9, this);
        addItems(Material.DIAMOND_SWORD, I1 + "Max Water Animal Spawn Limit", addLore(worldSettings.getMaxWaterAnimalSpawnLimit()), 11, this);
        addItems(Material.DIAMOND_SWORD, I1 + "Max Monster Spawn Limit", addLore(worldSettings.getMaxMonsterSpawnLimit()), 13, this);
        addItems(Material.DIAMOND_SWORD, I1 + "Ticks Per Animal Spawn", addLore(worldSettings.getTicksPerAnimalSpawn()), 15, this);
        addItems(Material.DIAMOND_SWORD, I1 + "Ticks Per Monster Spawn", addLore(worldSettings.getTicksPerMonsterSpawn()), 17, this);
        addItems(Material.SUNFLOWER, I1 + "Back", null, 29, this);
        setMenuAndInterface(T1 + "World Settings", 36, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {
        // No bound is applied in this class; a limit of 0 is sent on as -1, and any clamping is
        // left to WorldSettings or the server. Example: a limit of 70 becomes 69, is applied, and
        // the lore's first line then reads 69.
        if (itemStack.isSimilar(itemAndSlot.get(9))) {
            worldSettings.setMaxAnimalSpawnLimit(worldSettings.getMaxAnimalSpawnLimit() - 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(9, addLore(worldSettings.getMaxAnimalSpawnLimit()));

        }
        if (itemStack.isSimilar(itemAndSlot.get(11))) {
            worldSettings.setMaxWaterAnimalSpawnLimit(worldSettings.getMaxWaterAnimalSpawnLimit() - 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(11, addLore(worldSettings.getMaxWaterAnimalSpawnLimit()));


        }
        if (itemStack.isSimilar(itemAndSlot.get(13))) {
            worldSettings.setMaxMonsterSpawnLimit(worldSettings.getMaxMonsterSpawnLimit() - 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(13, addLore(worldSettings.getMaxMonsterSpawnLimit()));
        }
        if (itemStack.isSimilar(itemAndSlot.get(15))) {
            worldSettings.setTicksPerAnimalSpawn(worldSettings.getTicksPerAnimalSpawn() - 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(15, addLore(worldSettings.getTicksPerAnimalSpawn()));
        }
        if (itemStack.isSimilar(itemAndSlot.get(17))) {
            worldSettings.setTicksPerMonsterSpawn(worldSettings.getTicksPerMonsterSpawn() - 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(17, addLore(worldSettings.getTicksPerMonsterSpawn()));
        }

    }

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {
        // Back is only handled on left click, so right-clicking Back does nothing.
        if (itemStack.isSimilar(itemAndSlot.get(29))) {
            GlobalToolGUI globalToolGUI = new GlobalToolGUI();
            player.openInventory(globalToolGUI.getMenu());
            return;
        }

        if (itemStack.isSimilar(itemAndSlot.get(9))) {
            // Left click mirrors the right-click branch with +1: a tick rate of 400 becomes 401
            // and the lore shows 401.
            worldSettings.setMaxAnimalSpawnLimit(worldSettings.getMaxAnimalSpawnLimit() + 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(9, addLore(worldSettings.getMaxAnimalSpawnLimit()));
        }
        if (itemStack.isSimilar(itemAndSlot.get(11))) {
            worldSettings.setMaxWaterAnimalSpawnLimit(worldSettings.getMaxWaterAnimalSpawnLimit() + 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(11, addLore(worldSettings.getMaxWaterAnimalSpawnLimit()));
        }
        if (itemStack.isSimilar(itemAndSlot.get(13))) {
            worldSettings.setMaxMonsterSpawnLimit(worldSettings.getMaxMonsterSpawnLimit() + 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(13, addLore(worldSettings.getMaxMonsterSpawnLimit()));
        }
        if (itemStack.isSimilar(itemAndSlot.get(15))) {
            worldSettings.setTicksPerAnimalSpawn(worldSettings.getTicksPerAnimalSpawn() + 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(15, addLore(worldSettings.getTicksPerAnimalSpawn()));
        }
        if (itemStack.isSimilar(itemAndSlot.get(17))) {
            worldSettings.setTicksPerMonsterSpawn(worldSettings.getTicksPerMonsterSpawn() + 1);
            worldSettings.updateWorldSettings();
            updateLoreInMenu(17, addLore(worldSettings.getTicksPerMonsterSpawn()));
        }
    }

    /**
     * Line one is the bare number with the gray prefix; the other two lines are fixed hints.
     */
    private List<String> addLore(int amount) {
        return Arrays.asList(L1 + amount, L1 + "Left Click to add", L1 + "Right click to remove");
    }

    /**
     * The new meta goes on both the stored button and the live inventory item. The stored copy
     * must change too, because clicks are matched with isSimilar against it, and an old lore would
     * stop the next click on the updated button from matching.
     */
    public void updateLoreInMenu(Integer slot, List<String> lore) {
        ItemMeta meta = itemAndSlot.get(slot).getItemMeta();
        meta.setLore(lore);
        itemAndSlot.get(slot).setItemMeta(meta);
        menu.getItem(slot).setItemMeta(meta);
    }
}
