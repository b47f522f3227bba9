/*
 * Offers two ways to remove one mob from the clicking player's world: remove every match, or only
 * matches within Config.MaxRange of the player. Each scan skips players, NPCs and dropped items.
 * It removes an entity when its name contains the mob name, then tells the player in chat. Back
 * reopens the mob's tools menu, and right clicks do nothing.
 */
package me.J.Plugins.MFM.GUI.Admin.SingleMob.MobTools;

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

public class RemovalToolPerMob extends MFMGUI {

    private String entityName = "";

    public RemovalToolPerMob(String entityName) {
        this.entityName = entityName;
        createMenu();
    }

    @Override
    protected void createMenu() {
        addItems(Material.DIAMOND_SWORD, I1 + "Remove All " + entityName + " In The World", null, 11, this);
        // Config.MaxRange is read into the button name when the menu is built, so the label shows
        // the value at that time.
        addItems(Material.GOLDEN_SWORD, I1 + "Remove All " + entityName + " In A " + Config.MaxRange + " Range", null, 15, this);
        addItems(Material.SUNFLOWER, I1 + "Back", null, 20, this);
        setMenuAndInterface(T1 + entityName + " Removal Options", 27, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack item, Player player) {

    }

    @Override
    protected void leftClickEvents(ItemStack item, Player player) {
        if (item.isSimilar(itemAndSlot.get(20))){
            MobToolsGUI mobToolsGUI = new MobToolsGUI(entityName);
            player.openInventory(mobToolsGUI.getMenu());
        } else if (item.isSimilar(itemAndSlot.get(11))) {
            for (Entity entity : player.getWorld().getEntities()) {
                if (entity instanceof Player || entity instanceof NPC || entity instanceof Item)
                    continue;
                // The test is a substring match on getName, so with entityName Zombie an entity
                // named Zombie Villager is removed too.
                if (entity.getName().contains(entityName)) {
                    entity.remove();
                }
            }
            player.sendMessage(ChatColor.GREEN + "You Have Removed All " + entityName + " In This World");
        } else if (item.isSimilar(itemAndSlot.get(15))) {
            for (Entity entity : player.getWorld().getEntities()) {
                if (entity instanceof Player || entity instanceof NPC || entity instanceof Item)
                    continue;
                // Distance is in blocks and the bound is inclusive. With MaxRange 50, an entity 50
                // blocks away is removed and one 50.5 blocks away is kept.
                if (player.getLocation().distance(entity.getLocation()) <= Config.MaxRange && entity.getName().contains(entityName)) {
                    entity.remove();
                }
            }
            player.sendMessage(ChatColor.GREEN + "You Have Removed All "
                    + entityName
                    + " In A "
                    + Config.MaxRange + " Range");
        }
    }
}
