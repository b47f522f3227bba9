/*
 * Builds a 54-slot admin chest menu with Back, Next and Add buttons and routes left clicks on
 * them. Add opens a new MobInventoryGUI and Back opens a new mainAdminGUI; right clicks are
 * ignored.
 */
package me.J.Plugins.MFM.GUI.Admin.CustomMobs;

import me.J.Plugins.MFM.GUI.Admin.mainAdminGUI;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class CustomMobGUI extends MFMGUI {


    public CustomMobGUI() {
        createMenu();
    }

    @Override
    protected void createMenu() {
        addItems(Material.SUNFLOWER, I1 + "Back", null, 47, this);
        addItems(Material.ARROW, I1 + "Next", null, 49, this);
        addItems(Material.EMERALD, I1 + "Add", null, 51, this);
        // The buttons are added before setMenuAndInterface builds the inventory, and the filler
        // pane is passed along for the slots they leave empty.
        setMenuAndInterface(T1 + "Custom Mobs", 54, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {

    }

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {
        // A click is matched with isSimilar against the stack stored for that slot, so type and
        // meta decide the match, not the clicked position.
        if (itemStack.isSimilar(itemAndSlot.get(51))) {
            MobInventoryGUI mobInventoryGUI = new MobInventoryGUI();
            player.openInventory(mobInventoryGUI.getMenu());
        }
        if (itemStack.isSimilar(itemAndSlot.get(47))) {
            mainAdminGUI mainAdminGUI = new mainAdminGUI();
            player.openInventory(mainAdminGUI.getMenu());
        }
    }
}
