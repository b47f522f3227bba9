/*
 * Menu of spawner tools for one mob, reading and changing its spawner settings through a JMob
 * built from the mob name. A left click on Remove Spawners flips the spawner remover flag, passes
 * it on through updateMobSettings and redraws the Enable lore in place. Spawner Settings opens the
 * numeric settings menu, and Back returns to the mob's tools menu.
 */
package me.J.Plugins.MFM.GUI.Admin.SingleMob.MobTools.Spawner;

import java.util.Arrays;
import java.util.List;

import me.J.Plugins.MFM.GUI.Admin.SingleMob.MobTools.MobToolsGUI;
import me.J.Plugins.MFM.GUI.MFMGUI;
import me.J.Plugins.MFM.JMob;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpawnerToolGUI extends MFMGUI{

    private final String mob;
    private JMob jMob;

    public SpawnerToolGUI(String mob) {
        this.mob = mob;
        jMob = new JMob(mob);
        createMenu();
    }

    @Override
    protected void createMenu() {
        // The lore shows the flag as it was when this menu was built, for example Enable: true.
        addItems(Material.DIAMOND_SWORD, I1 + "Remove Spawners", Arrays.asList(L1 + "Enable: " + jMob.spawnerSettings().isSpawnerRemoverEnable()),
                11, this);

        addItems(Material.PAPER, I1 + "Spawner Settings", null, 15, this);

        addItems(Material.SUNFLOWER, I1 + "Back", null, 29, this);

        setMenuAndInterface(T1 + mob + " Spawner Tools", 36, InventoryType.CHEST, true, fancyFiller(), MFM.getInstance());
    }

    @Override
    protected void rightClickEvents(ItemStack item, Player player) {

    }

    @Override
    protected void leftClickEvents(ItemStack item, Player player) {
        if (item.isSimilar(itemAndSlot.get(29))){
            MobToolsGUI mobToolsGUI = new MobToolsGUI(mob);
            player.openInventory(mobToolsGUI.getMenu());

        } else if (item.isSimilar(itemAndSlot.get(11))){
            if (jMob.spawnerSettings().isSpawnerRemoverEnable()){
                jMob.spawnerSettings().setSpawnerRemoverEnable(false);
            } else {
                jMob.spawnerSettings().setSpawnerRemoverEnable(true);
            }
            // updateMobSettings runs after the flip and before the lore is redrawn, so the lore
            // shows the value just handed on.
            jMob.spawnerSettings().updateMobSettings();
            updateLoreInMenu(11, Arrays.asList(L1 + "Enable: " + jMob.spawnerSettings().isSpawnerRemoverEnable()));
        } else if (item.isSimilar(itemAndSlot.get(15))) {
        SpawnerToolSettingsGUI spawnerToolSettingsGUI = new SpawnerToolSettingsGUI(mob);
        player.openInventory(spawnerToolSettingsGUI.getMenu());
        }
    }

    /**
     * The meta is written to both the itemAndSlot copy and the menu item. isSimilar compares lore,
     * so changing only the menu item would stop later clicks from matching itemAndSlot.get(slot).
     */
    public void updateLoreInMenu(Integer slot, List<String> lore) {
        ItemMeta meta = itemAndSlot.get(slot).getItemMeta();
        meta.setLore(lore);
        itemAndSlot.get(slot).setItemMeta(meta);
        menu.getItem(slot).setItemMeta(meta);
    }
}
