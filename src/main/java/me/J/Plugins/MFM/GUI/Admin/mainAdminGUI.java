/*
 * Builds the 27-slot top admin menu with four head buttons. Only the first two react to left
 * clicks: Mob Settings opens an AdminMobsGUI built with argument 1, and Global opens a new
 * GlobalToolGUI.
 */
package me.J.Plugins.MFM.GUI.Admin;

import java.util.Arrays;

import me.J.Plugins.MFM.GUI.Admin.Global.GlobalToolGUI;
import me.J.Plugins.MFM.GUI.Admin.SingleMob.AdminMobsGUI;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class mainAdminGUI extends MFMGUI {

    public mainAdminGUI() {
        createMenu();
    }

    @Override
    public void createMenu() {
        addItems(Material.DRAGON_HEAD, I1 + "Mob Settings and Tools", null, 10, this);
        addItems(Material.CREEPER_HEAD, I1 + "Global Mob Settings and Tools", null, 12, this);
        // The Custom Mobs and Player Mob Settings buttons have no click branch, so clicking them
        // does nothing.
        addItems(Material.ZOMBIE_HEAD, I1 + "Custom Mobs", Arrays.asList(L1 + "Coming Soon..."), 14, this);
        addItems(Material.PLAYER_HEAD, I1 + "Player Mob Settings", Arrays.asList(L1 + "Coming Soon..."), 16, this);
        setMenuAndInterface(T1 + "Admin Mob Menu", 27, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {

    }

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {
        if (itemStack.isSimilar(itemAndSlot.get(10))) {
            // The return stops the check on slot 12 after this submenu is opened.
            AdminMobsGUI adminMobsGUI = new AdminMobsGUI(1);
            player.openInventory(adminMobsGUI.getMenu());
            return;
        }
        if (itemStack.isSimilar(itemAndSlot.get(12))) {
            GlobalToolGUI globalToolGUI = new GlobalToolGUI();
            player.openInventory(globalToolGUI.getMenu());
        }
    }
}
