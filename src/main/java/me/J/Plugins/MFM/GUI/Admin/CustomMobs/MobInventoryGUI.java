/*
 * Builds a 54-slot chest menu holding only the filler pane, and both click handlers are empty, so
 * the menu only displays.
 */
package me.J.Plugins.MFM.GUI.Admin.CustomMobs;

import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class MobInventoryGUI extends MFMGUI {

    public MobInventoryGUI() {
        createMenu();
    }

    @Override
    protected void createMenu() {
        // Uses the same title as CustomMobGUI, so the heading stays the same when Add opens this
        // menu.
        setMenuAndInterface(T1 + "Custom Mobs", 54, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {

    }

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {

    }
}
