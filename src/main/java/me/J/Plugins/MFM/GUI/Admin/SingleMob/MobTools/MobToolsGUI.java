/*
 * Menu of tools for one mob, opened with the mob's display name and keeping it with colour codes
 * stripped. Left clicks open the removal menu, give the player a named spawner, or go back to the
 * main admin menu. A right click on the spawner opens the spawner tool menu.
 */
package me.J.Plugins.MFM.GUI.Admin.SingleMob.MobTools;

import java.util.Arrays;

import me.J.Plugins.MFM.GUI.Admin.SingleMob.MobTools.Spawner.SpawnerToolGUI;
import me.J.Plugins.MFM.GUI.Admin.mainAdminGUI;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MobToolsGUI extends MFMGUI {

    /**
     * Colour-stripped mob name, reused for the title, the spawner's name and each child menu.
     */
    String mob;

    public MobToolsGUI(String mob) {
        this.mob = ChatColor.stripColor(mob);
        createMenu();
    }

    @Override
    protected void createMenu() {

        addItems(Material.DIAMOND_SWORD, I1 + "Mob Removal", null, 11, this);

        addItems(Material.SPAWNER, I1 + "Spawner", Arrays.asList(
                L1 + "Left Click For Spawner",
                L1 + "Right Click For Settings"
        ), 15, this);

        addItems(Material.SUNFLOWER, I1 + "Back", null, 29, this);

        setMenuAndInterface(T1 + mob + " Tools", 36, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack item, Player player) {
        if (item.isSimilar(itemAndSlot.get(15))) {
            SpawnerToolGUI spawnerToolGUI = new SpawnerToolGUI(mob);
            player.openInventory(spawnerToolGUI.getMenu());
        }
    }

    @Override
    protected void leftClickEvents(ItemStack item, Player player) {
        // Back leads to the main admin menu, not to the mob list page this menu was opened from.
        if (item.isSimilar(itemAndSlot.get(29))) {
            mainAdminGUI mainGui = new mainAdminGUI();
            mainGui.createMenu();
            player.openInventory(mainGui.getMenu());

        } else if (item.isSimilar(itemAndSlot.get(11))){
            RemovalToolPerMob removalToolPerMob = new RemovalToolPerMob(this.mob);
            player.openInventory(removalToolPerMob.getMenu());

        } else if (item.isSimilar(itemAndSlot.get(15))) {
            runGiver(player);
        }
    }

    /**
     * Gives one spawner named after the mob. The map of items that addItem could not fit is
     * ignored, so a full inventory gets nothing.
     */
    private void runGiver(Player player) {
        ItemStack spawner = new ItemStack(Material.SPAWNER);
        ItemMeta meta = spawner.getItemMeta();
        meta.setDisplayName(I1 + mob + " Spawner");
        spawner.setItemMeta(meta);
        player.getInventory().addItem(spawner);
    }
}
