/*
 * Builds the 36-slot removal menu and handles its buttons. One button removes entities across the
 * player's whole world and the other removes only those within Config.MaxRange of the player.
 * Players, NPCs and dropped items are skipped in both cases; every other entity, including
 * non-living ones such as arrows, is removed.
 */
package me.J.Plugins.MFM.GUI.Admin.Global;

import me.J.Plugins.MFM.Files.Config;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.NPC;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class MobRemovalToolGUI extends MFMGUI {

    public MobRemovalToolGUI() {
        createMenu();
    }

    @Override
    protected void createMenu() {
        addItems(Material.DIAMOND_SWORD, I1 + "Remove All Mobs", null, 11, this);
        // The range is baked into the label when the menu is built, but the click handler reads
        // Config.MaxRange again, so the label can lag behind a changed value.
        addItems(Material.GOLDEN_SWORD, I1 + "Remove All Mobs In A " + Config.MaxRange + " Range ", null, 13, this);
        addItems(Material.SUNFLOWER, I1 + "Back", null, 29, this);
        setMenuAndInterface(T1 + "Global Removal Tools", 36, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {

    }

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {
        if (itemStack.isSimilar(itemAndSlot.get(29))) {
            GlobalToolGUI globalToolGUI = new GlobalToolGUI();
            player.openInventory(globalToolGUI.getMenu());
            return;
        }

        if (itemStack.isSimilar(itemAndSlot.get(11))) {
            // The player's own world only; entities in other worlds are left alone.
            for (Entity entity : player.getWorld().getEntities()) {
                if (entity instanceof Player) continue;
                if (entity instanceof NPC) continue;
                if (entity instanceof Item) continue;
                entity.remove();
            }
            player.sendMessage(ChatColor.GREEN + "You Have Removed All Mobs In This World");
            return;
        }
        if (itemStack.isSimilar(itemAndSlot.get(13))) {
            for (Entity entity : player.getWorld().getEntities()) {
                if (entity instanceof Player) continue;
                if (entity instanceof NPC) continue;
                if (entity instanceof Item) continue;
                if (player.getLocation().distance(entity.getLocation()) > Config.MaxRange) continue;
                entity.remove();
            }
            player.sendMessage(ChatColor.GREEN + "You Have Removed All Mobs In A " + Config.MaxRange + " Range");
        }
    }


}
