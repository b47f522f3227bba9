/*
 * Shows a paged chest menu of the spawn-egg items the viewing player is permitted to use, with
 * Back and Next controls. The constructor must set the owner before findPlayerMobs filters by that
 * owner's permissions, and must fill playerMobList before createMenu lays out the current page. A
 * left click on Next or Back rebuilds a fresh menu for the neighbouring page. A click on a mob
 * instead reads the player's saved range for that mob and opens UserMobSettingGUi, which keeps the
 * page number so its Back button can return here.
 */
package me.J.Plugins.MFM.GUI.User;

import java.util.ArrayList;
import java.util.HashMap;

import me.J.Plugins.MFM.Files.Config;
import me.J.Plugins.MFM.Files.PlayerData;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.Main.MFM;
import me.J.Plugins.MFM.Static;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class UserMobGUI extends MFMGUI{
    /**
     * Page number (from 1) to the items shown on that page; after findPlayerMobs, page 1 is always
     * present, even when it is empty.
     */
    private HashMap<Integer,ArrayList<ItemStack>> playerMobList = new HashMap<>();
    private Integer currentPage = 1;
    public UserMobGUI(Integer currentPage, Player owner){
        this.currentPage = currentPage;
        this.owner = owner; findPlayerMobs();
        createMenu();
    }

    @Override
    protected void createMenu() {
        addItems(Material.SUNFLOWER,I1+"Back",null,47,this);
        addItems(Material.ARROW,I1+"Next",null,51,this);
        addItems();
        setMenuAndInterface(T1+"Mob Menu",54, InventoryType.CHEST,true,fancyFiller(), MFM.getInstance());
    }

    private void addItems() {
        if(playerMobList.containsKey(currentPage)){
            // Mobs fill slots 0 upward; a page holds at most 45, so they never reach the Back (47)
            // and Next (51) controls in the bottom row.
            Integer slot = 0;for(ItemStack itemStack : playerMobList.get(currentPage)) {addItem(itemStack,slot);slot++;}
        }
    }

    // Splits the mobs the owner may use into pages of 45
    private void findPlayerMobs() {
        HashMap<Integer, ArrayList<ItemStack>> pages = new HashMap<>(); ArrayList<ItemStack> tempItemStack = new ArrayList<>();
        int count = 0; int page = 1;
        for(ItemStack itemStack : Static.AvailableMobs) {
            // The permission node is PlayerData's for the mob's display name without colour:
            // "MFM.zombievillager". MFM.Admin sees every mob.
            if(!owner.hasPermission("MFM.Admin") && !owner.hasPermission(PlayerData.permission(ChatColor.stripColor(itemStack.getItemMeta().getDisplayName())))){
                continue;
            }
            // The page is closed before the 46th item is added, so 46 permitted mobs give page 1
            // with 45 items and page 2 with 1.
            if(count>=45){
                count = 0; pages.put(page, tempItemStack); page++; tempItemStack = new ArrayList<>();
            }
            count++;tempItemStack.add(itemStack);
        }
        // The last, possibly partial, page is stored here; with no permitted mobs, page 1 is an
        // empty list.
        pages.put(page,tempItemStack);
        playerMobList = pages;
    }

    @Override
    protected void rightClickEvents(ItemStack itemStack, Player player) {}

    @Override
    protected void leftClickEvents(ItemStack itemStack, Player player) {
        // Next opens only when the following page exists, so on the last page the click falls
        // through to runSettings, where the arrow matches no mob and nothing happens.
        if(itemStack.isSimilar(itemAndSlot.get(51)) && playerMobList.containsKey(currentPage+1)) {
            UserMobGUI userMobGUI = new UserMobGUI(currentPage+1, player);
            player.openInventory(userMobGUI.getMenu());
            return;
        } else if(itemStack.isSimilar(itemAndSlot.get(47)) && playerMobList.containsKey(currentPage-1)) {
            UserMobGUI userMobGUI = new UserMobGUI(currentPage-1, owner);
            player.openInventory(userMobGUI.getMenu());
            return;
        } else {
            runSettings(itemStack, player);
        }
    }

    private void runSettings(ItemStack itemStack, Player player) {
        for(ItemStack mob : playerMobList.get(currentPage)) {
            if(itemStack.isSimilar(mob)){
                PlayerData playerData = new PlayerData(player); String itemName = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());
                // A mob with no section in the player's data starts at Config.DefaultRange; once
                // the section exists, its Range value is read, and the Bukkit getInt gives 0 if
                // that key is absent.
                Integer range = Config.DefaultRange;
                if(playerData.playerDataYML.getFileConfiguration().get(itemName)!=null){
                    range = playerData.playerDataYML.getFileConfiguration().getInt(itemName + ".Range");
                }
                // The name passed on is the colour-stripped display name, which is the key the
                // settings menu reads and writes in the player's data.
                UserMobSettingGUi userMobSettingGUi = new UserMobSettingGUi(itemName,player,currentPage,range);
                player.openInventory(userMobSettingGUi.getMenu());
            }
        }
    }
}
