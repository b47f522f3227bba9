/*
 * Builds the 36-slot Global Tools menu and sends each left click to the matching submenu. Back
 * opens mainAdminGUI, Mob Removal opens MobRemovalToolGUI, and World Settings opens a
 * WorldSettingsGUI for the world the clicking player is in. Each target is a new instance, so no
 * menu state is carried from one visit to the next.
 */
package me.J.Plugins.MFM.GUI.Admin.Global;

import java.util.Arrays;

import me.J.Plugins.MFM.GUI.Admin.mainAdminGUI;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class GlobalToolGUI extends MFMGUI {
    public GlobalToolGUI() {
        createMenu();
    }

    @Override
    protected void createMenu() {
        addItems(Material.DIAMOND_SWORD, I1 + "Mob Removal", null, 11, this);
        // The Spawner button carries lore but has no click branch, so clicking it does nothing.
        addItems(Material.SPAWNER, I1 + "Spawner", Arrays.asList(L1 + "Coming Soon..."), 15, this);
        addItems(Material.PAPER, I1 + "World Settings", null, 13, this);
        addItems(Material.SUNFLOWER, I1 + "Back", null, 29, this);
        setMenuAndInterface(T1 + "Global Tools", 36, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {

    }

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {
        // The return stops the Back click before the other checks; each later branch compares
        // against a different slot's stack.
        if (itemStack.isSimilar(itemAndSlot.get(29))) {
            mainAdminGUI mainGui = new mainAdminGUI();
            mainGui.createMenu();
            player.openInventory(mainGui.getMenu());
            return;
        }

        if (itemStack.isSimilar(itemAndSlot.get(11))) {
            MobRemovalToolGUI mobRemovalToolGUI = new MobRemovalToolGUI();
            player.openInventory(mobRemovalToolGUI.getMenu());
        }
        if (itemStack.isSimilar(itemAndSlot.get(13))) {
            // The world is read at click time, so a player in the Nether edits the Nether's
            // settings, not the main world's.
            WorldSettingsGUI settingsGUI = new WorldSettingsGUI(player.getWorld());
            player.openInventory(settingsGUI.getMenu());
        }
    }
}
