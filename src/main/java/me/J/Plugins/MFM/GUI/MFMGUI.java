/*
 * Shared base for the plugin's chest menus, built on GUInterface. Each subclass calls createMenu
 * from its constructor, where addItems registers buttons and setMenuAndInterface builds the
 * inventory. The color prefix fields give all menus matching title, item and lore colors, and
 * fancyFiller supplies the pane used for empty slots.
 */
package me.J.Plugins.MFM.GUI;

import ObnoTix.Plugins.PluginAPI.GUI.GUInterface;

import java.util.List;

import me.J.Plugins.MFM.Files.MobSetting;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class MFMGUI extends GUInterface {

    protected Player owner = null;
    /**
     * Each prefix is the color code alone; the empty string turns the ChatColor into text so a
     * label can be appended.
     */
    protected String T1 = ChatColor.GREEN + "";
    protected String T2 = ChatColor.DARK_GREEN + "";
    protected String I1 = ChatColor.BLUE + "";
    protected String I2 = ChatColor.DARK_BLUE + "";
    protected String L1 = ChatColor.GRAY + "";
    protected String L2 = ChatColor.DARK_GRAY + "";


    protected abstract void createMenu();

    /**
     * Strips color from the display name and uses it as a top-level key in the mob settings YAML.
     * A name shown in color as "Zombie" reads "Zombie.Enable"; a name with no matching section
     * returns false.
     */
    protected boolean mobEnable(ItemStack itemStack) {
        String name = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());
        if (MobSetting.MobSettingsYML.getFileConfiguration().get(name) != null) {
            return MobSetting.MobSettingsYML.getFileConfiguration().getBoolean(name + ".Enable");
        }
        return false;
    }

    /**
     * A hidden enchant gives the pane a glint without listing it, and the single-space name keeps
     * the tooltip title blank.
     */
    protected ItemStack fancyFiller() {
        ItemStack itemStack = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(" ");
        meta.addEnchant(Enchantment.LUCK, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    /**
     * The button goes into the menu given as mfmgui; every call here passes the calling menu
     * itself. A null lore leaves the button with no lore lines.
     */
    protected void addItems(Material material, String name, List<String> lore, Integer slot, MFMGUI mfmgui) {
        ItemStack button = new ItemStack(material);
        ItemMeta meta = button.getItemMeta();
        meta.setDisplayName(name);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        if (lore != null) {
            meta.setLore(lore);
        }
        button.setItemMeta(meta);
        mfmgui.addItem(button, slot);
    }


}
