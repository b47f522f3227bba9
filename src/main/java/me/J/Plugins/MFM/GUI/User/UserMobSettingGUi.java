/*
 * Edits one mob's per-player settings: an on/off status and a range, both kept under that mob's
 * name in the player's data file. The status diamond in slot 51 toggles in place and is saved at
 * once. The emerald and redstone buttons shift the range by 5, 10 or 20, within 0 to
 * Config.MaxRange, and then open a new instance with the new range. Back rebuilds UserMobGUI on
 * the page this menu was opened from.
 */
package me.J.Plugins.MFM.GUI.User;

import me.J.Plugins.MFM.Files.Config;
import me.J.Plugins.MFM.Files.PlayerData;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UserMobSettingGUi extends MFMGUI{
    private final PlayerData data;
    private final String itemName;
    private final Integer page;
    /**
     * Stays false unless the player's data already has a section for this mob.
     */
    private boolean enable;
    private Integer range;

    public UserMobSettingGUi(String itemName, Player player, Integer page, Integer range){
        this.range = range;
        this.page = page;
        this.itemName = itemName; this.owner = player; data = new PlayerData(player);
        if(data.playerDataYML.getFileConfiguration().get(itemName)!=null){
            // Only the Enable key is read here; the range arrives through the constructor, already
            // read by the caller.
            enable = data.playerDataYML.getFileConfiguration().getBoolean(itemName + ".Enable");
        }
        createMenu();
    }
    @Override
    protected void createMenu() {
        // Layout: Back 47, status 51, raises 14/23/32 in one column and lowers 12/21/30 in
        // another, for 5, 10 and 20.
        addItems(Material.SUNFLOWER, I1+"Back",null,47,this); addItem(statusItem(),51);
        addItems(Material.EMERALD,ChatColor.GREEN+"+ 5",null,14,this);
        addItems(Material.EMERALD,ChatColor.GREEN+"+ 10",null,23,this);
        addItems(Material.EMERALD,ChatColor.GREEN+"+ 20",null,32,this);
        addItems(Material.REDSTONE,ChatColor.RED+"- 5",null,12,this);
        addItems(Material.REDSTONE,ChatColor.RED+"- 10",null,21,this);
        addItems(Material.REDSTONE,ChatColor.RED+"- 20",null,30,this);
        // The title shows the range. A title cannot change on an open inventory, so changeRange
        // reopens a new menu.
        setMenuAndInterface(T1+itemName+ " Settings " + range,54, InventoryType.CHEST,true,fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {}

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {
        // The checks are separate ifs rather than else-ifs; each button is a different material,
        // so a click can match only one of them.
        if(itemStack.isSimilar(itemAndSlot.get(47))){
            UserMobGUI userMobGUI = new UserMobGUI(page,owner);
            player.openInventory(userMobGUI.getMenu());
        } if(itemStack.isSimilar(itemAndSlot.get(51))){
            if(enable) {enable = false;} else {enable = true;}
            data.playerDataYML.getFileConfiguration().set(itemName + ".Enable", enable);
            // The new status item goes into itemAndSlot as well as the open inventory, so the next
            // click is compared against the current diamond and can toggle it back.
            data.playerDataYML.save(); itemAndSlot.put(51,statusItem()); menu.setItem(51,statusItem());
        } if(itemStack.isSimilar(itemAndSlot.get(14))){
            changeRange(5,player);
        } if(itemStack.isSimilar(itemAndSlot.get(23))){
            changeRange(10,player);
        } if(itemStack.isSimilar(itemAndSlot.get(32))){
            changeRange(20,player);
        } if(itemStack.isSimilar(itemAndSlot.get(12))){
            changeRange(-5,player);
        } if(itemStack.isSimilar(itemAndSlot.get(21))){
            changeRange(-10,player);
        } if(itemStack.isSimilar(itemAndSlot.get(30))){
            changeRange(-20,player);
        }
    }

    /**
     * The hidden Luck enchantment leaves only the glint, so an enabled status glows while a
     * disabled one looks plain.
     */
    private ItemStack statusItem() {
        ItemStack status = new ItemStack(Material.DIAMOND);
        ItemMeta meta = status.getItemMeta();
        if(enable) {
            meta.setDisplayName(I2+"Enabled"); meta.addEnchant(Enchantment.LUCK,1,true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        } else { meta.setDisplayName(I1+"Disabled"); }
        status.setItemMeta(meta);
        return status;
    }

    private void changeRange(Integer amount, Player player) {
        // Both bounds are inclusive; with range 15, a -20 click would give -5 and is ignored, and
        // no new menu opens.
        if(range + amount >= 0 && range + amount <= Config.MaxRange) {
            range = range + amount; setRange(range); UserMobSettingGUi userMobSettingGUi = new UserMobSettingGUi(itemName, owner, page, range); player.openInventory(userMobSettingGUi.getMenu());
        }
    }

    private void setRange(Integer range) {
        if(data.playerDataYML.getFileConfiguration().get(itemName)!=null){
            // Writes only when the mob's section exists. Setting Enable creates the section, so
            // until the status has been toggled once, range changes show in the title but are not
            // saved.
            data.playerDataYML.getFileConfiguration().set(itemName+".Range", range); data.playerDataYML.save();
        }
    }

}
