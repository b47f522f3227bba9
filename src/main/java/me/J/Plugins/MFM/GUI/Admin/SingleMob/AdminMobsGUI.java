/*
 * Shows one page of mob items in a 54-slot chest, taking the item list for the page number from
 * Static.AdminGlobalPages. Each item glows when mobEnable reports it as enabled. A left click on a
 * mob flips that glow, writes the matching true or false to the mob settings file and saves it. A
 * right click on a mob opens MobToolsGUI for that mob. Back and Next open a new AdminMobsGUI for
 * the adjacent page, and Back on page 1 opens the main admin menu.
 */
package me.J.Plugins.MFM.GUI.Admin.SingleMob;

import java.util.Arrays;

import me.J.Plugins.MFM.Files.MobSetting;
import me.J.Plugins.MFM.GUI.Admin.SingleMob.MobTools.MobToolsGUI;
import me.J.Plugins.MFM.GUI.Admin.mainAdminGUI;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;
import me.J.Plugins.MFM.Static;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminMobsGUI extends MFMGUI {

    /**
     * Page key into Static.AdminGlobalPages. Next and Back look up currentPage plus or minus one,
     * so a page opens only if that key exists.
     */
    private Integer currentPage = 1;

    public AdminMobsGUI(Integer currentPage) {
        this.currentPage = currentPage;
        createMenu();
    }

    @Override
    protected void createMenu() {

        // Slots 47 and 51 sit in the bottom row of the 54-slot chest. The click handlers find
        // these buttons by reading the same slots back from itemAndSlot.
        addItems(Material.SUNFLOWER, I1 + "Back", null, 47, this);

        addItems(Material.ARROW, I1 + "Next", null, 51, this);

        addItems();

        setMenuAndInterface( T1 + "Mob Tools and Settings", 54, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    private void addItems() {
        // A page number with no entry leaves the menu with only Back, Next and filler.
        if (Static.AdminGlobalPages.containsKey(currentPage)) {
            // Items fill slots from 0 in list order, so the first item lands top left.
            Integer slot = 0;
            for (ItemStack itemStack : Static.AdminGlobalPages.get(currentPage)){
                // itemStack is the same object held in the page list, so the flag, glow and lore
                // below are written onto the shared stack.
                ItemMeta meta = itemStack.getItemMeta();
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                // The hidden LUCK enchant is only a glow that marks an enabled mob. toggleEnable
                // reads it back as the current state.
                if (mobEnable(itemStack)){
                    meta.addEnchant(Enchantment.LUCK, 1, true);
                } else {
                    if (meta.hasEnchant(Enchantment.LUCK)){
                        meta.removeEnchant(Enchantment.LUCK);
                    }
                }
                meta.setLore(Arrays.asList(
                        L1 + "Left Click To Toggle",
                        L1 + "Right Click For Settings"
                ));
                itemStack.setItemMeta(meta);
                addItem(itemStack, slot++);
            }
        }
    }

    @Override
    protected void rightClickEvents(ItemStack item, Player player) {
        // Back, Next, empty slots and filler are skipped. The tools menu takes its name from the
        // clicked item's display name.
        if (item.isSimilar(itemAndSlot.get(47)) || item.isSimilar(itemAndSlot.get(51))) return;
        for (Integer i = 0; i < menu.getSize(); i++){
            if (menu.getItem(i)== null || !menu.getItem(i).isSimilar(item) || menu.getItem(i).isSimilar(fancyFiller())){
                continue;
            }
            String name = item.getItemMeta().getDisplayName();
            MobToolsGUI mobToolsGUI = new MobToolsGUI(name);
            player.openInventory(mobToolsGUI.getMenu());
        }
    }

    @Override
    protected void leftClickEvents(ItemStack item, Player player) {
        // Next opens the following page when it exists, and otherwise does nothing.
        if (item.isSimilar(itemAndSlot.get(51))){
            if (Static.AdminGlobalPages.containsKey(currentPage+1)) {
                AdminMobsGUI adminMobsGUI = new AdminMobsGUI(currentPage+1);
                player.openInventory(adminMobsGUI.getMenu());
            }
            return;
        }
        if (item.isSimilar(itemAndSlot.get(47))){
            if (Static.AdminGlobalPages.containsKey(currentPage - 1)) {
                AdminMobsGUI adminMobsGUI = new AdminMobsGUI(currentPage - 1);
                player.openInventory(adminMobsGUI.getMenu());
                return;
            }
            if (currentPage == 1){
                mainAdminGUI mainGui = new mainAdminGUI();
                mainGui.createMenu();
                player.openInventory(mainGui.getMenu());
                return;
            }
        }
        // Any left click that is not on Next or Back is treated as a mob toggle.
        toggleEnable(item);

    }

    /**
     * Finds each menu slot whose item matches the click and flips its state. The LUCK glow on the
     * menu item, not the file, decides the new value. Example: a glowing item with the coloured
     * display name Zombie loses its glow and sets Zombie.Enable to false.
     */
    private void toggleEnable(ItemStack item) {
        for (Integer i = 0; i < menu.getSize(); i++){
            if (menu.getItem(i)== null || !menu.getItem(i).isSimilar(item) || menu.getItem(i).isSimilar(fancyFiller())){
                continue;
            }
            ItemMeta meta = menu.getItem(i).getItemMeta();
            if (meta.hasEnchant(Enchantment.LUCK)){
                meta.removeEnchant(Enchantment.LUCK);
                // stripColor removes the colour codes, so the path matches the plain mob name.
                MobSetting.MobSettingsYML.getFileConfiguration().set(ChatColor.stripColor(item.getItemMeta().getDisplayName() + ".Enable"),
                        false);
            } else {
                meta.addEnchant(Enchantment.LUCK, 1, false);
                MobSetting.MobSettingsYML.getFileConfiguration().set(ChatColor.stripColor(item.getItemMeta().getDisplayName() + ".Enable"),
                        true);
            }
            // The file is saved once for each matched slot.
            MobSetting.MobSettingsYML.save();
            // The changed meta goes back onto the menu item so the glow shown matches the value
            // just saved.
            menu.getItem(i).setItemMeta(meta);
        }
    }
}
