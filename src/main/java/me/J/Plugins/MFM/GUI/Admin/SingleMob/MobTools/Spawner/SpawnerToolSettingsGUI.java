/*
 * Menu for four numeric spawner settings of one mob: delay, range, player range and maxed spawned,
 * in slots 10, 12, 14 and 16. A left click raises the clicked setting by one and a right click
 * lowers it by one. Each change is set on the JMob's spawner settings, passed on through
 * updateMobSettings and shown by rewriting that item's lore. Back opens a fresh SpawnerToolGUI for
 * the same mob.
 */
package me.J.Plugins.MFM.GUI.Admin.SingleMob.MobTools.Spawner;

import java.util.Arrays;
import java.util.List;

import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.JMob;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpawnerToolSettingsGUI extends MFMGUI{

    private final String mob;
    /**
     * Built once per menu, so every click in this menu reads and writes the same settings object.
     */
    private JMob jMob;

    public SpawnerToolSettingsGUI(String mob) {
        this.mob = mob;
        jMob = new JMob(mob);
        createMenu();
    }

    @Override
    protected void createMenu() {
        addItems(Material.PAPER, I1 + "Delay",
                addLore(jMob.spawnerSettings().getDelay()), 10, this);

        addItems(Material.PAPER, I1 + "Range",
                addLore(jMob.spawnerSettings().getRange()), 12, this);

        addItems(Material.PAPER, I1 + "Player Range",
                addLore(jMob.spawnerSettings().getPlayerRange()), 14, this);

        addItems(Material.PAPER, I1 + "Maxed Spawned",
                addLore(jMob.spawnerSettings().getMaxedSpawned()), 16, this);

        addItems(Material.SUNFLOWER, I1 + "Back", null, 29, this);

        setMenuAndInterface(T1 + this.mob + " Spawner Tools", 36, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack item, Player player) {
        // A right click lowers the value by one, and no bound is checked here. Example: a delay of
        // 20 becomes 19 and the first lore line reads 19; a value of 0 would become -1.
        if (item.isSimilar(itemAndSlot.get(10))) {
            jMob.spawnerSettings().setDelay(
                    jMob.spawnerSettings().getDelay() - 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(10, addLore(jMob.spawnerSettings().getDelay()));
        } else if (item.isSimilar(itemAndSlot.get(12))){
            jMob.spawnerSettings().setRange(
                    jMob.spawnerSettings().getRange()- 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(12, addLore(jMob.spawnerSettings().getRange()));
        } else if (item.isSimilar(itemAndSlot.get(14))){
            jMob.spawnerSettings().setPlayerRange(
                    jMob.spawnerSettings().getPlayerRange()- 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(14, addLore(jMob.spawnerSettings().getPlayerRange()));
        } else if (item.isSimilar(itemAndSlot.get(16))){
            jMob.spawnerSettings().setMaxedSpawned(
                    jMob.spawnerSettings().getMaxedSpawned()- 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(16, addLore(jMob.spawnerSettings().getMaxedSpawned()));
        }

    }

    @Override
    protected void leftClickEvents(ItemStack item, Player player) {
        // A new SpawnerToolGUI reads the settings again, so its Enable lore is current.
        if (item.isSimilar(itemAndSlot.get(29))){
            SpawnerToolGUI spawnerToolGUI = new SpawnerToolGUI(mob);
            player.openInventory(spawnerToolGUI.getMenu());

        } else if (item.isSimilar(itemAndSlot.get(10))){
            // Example: a delay of 20 is set to 21, passed through updateMobSettings, and the
            // lore's first line is redrawn as 21.
            jMob.spawnerSettings().setDelay(
                    jMob.spawnerSettings().getDelay() + 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(10, addLore(jMob.spawnerSettings().getDelay()));
        } else if (item.isSimilar(itemAndSlot.get(12))){
            jMob.spawnerSettings().setRange(
                    jMob.spawnerSettings().getRange()+ 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(12, addLore(jMob.spawnerSettings().getRange()));
        } else if (item.isSimilar(itemAndSlot.get(14))){
            jMob.spawnerSettings().setPlayerRange(
                    jMob.spawnerSettings().getPlayerRange()+ 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(14, addLore(jMob.spawnerSettings().getPlayerRange()));
        } else if (item.isSimilar(itemAndSlot.get(16))){
            jMob.spawnerSettings().setMaxedSpawned(
                    jMob.spawnerSettings().getMaxedSpawned()+ 1);
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(16, addLore(jMob.spawnerSettings().getMaxedSpawned()));
        }

    }

    /**
     * Builds the three-line lore with the value first. An amount of 5 gives 5, Left Click to add
     * and Right click to remove, each prefixed with L1.
     */
    private List<String> addLore(int amount){
        return Arrays.asList(L1 + amount,
                L1 + "Left Click to add",
                L1 + "Right click to remove"
        );
    }

    /**
     * Same double write as in SpawnerToolGUI: the itemAndSlot copy must carry the new lore too, or
     * isSimilar would stop matching the clicked item on the next click.
     */
    public void updateLoreInMenu(Integer slot, List<String> lore) {
        ItemMeta meta = itemAndSlot.get(slot).getItemMeta();
        meta.setLore(lore);
        itemAndSlot.get(slot).setItemMeta(meta);
        menu.getItem(slot).setItemMeta(meta);
    }
}
