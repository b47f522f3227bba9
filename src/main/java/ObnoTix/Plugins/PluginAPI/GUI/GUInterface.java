/*
 * An abstract base for inventory menus. Subclasses queue items with addItem and then call
 * setMenuAndInterface, which builds the inventory, places the queued items in their slots, can
 * fill the remaining empty slots, and registers this object as an event listener. After that,
 * injectEvent sends left and right clicks on items in this menu to the abstract handlers and
 * cancels those clicks. Other clicks made while the menu is open are cancelled only when freeze is
 * set.
 */
package ObnoTix.Plugins.PluginAPI.GUI;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public abstract class GUInterface implements Listener {

    /**
     * Maps slot to item and is read only when setMenuAndInterface builds the menu, so items added
     * after that never reach an existing menu. Adding to a slot that is already taken replaces the
     * earlier item.
     */
    protected HashMap<Integer, ItemStack> itemAndSlot = new HashMap<>();
    protected Inventory menu;
    protected boolean freeze = true;
    private Material fillMaterial;

    protected void addItem(ItemStack item, Integer slot) {
        itemAndSlot.put(slot, item);
    }

    /**
     * size is used only for CHEST, and other types are created at their own fixed size. Every call
     * registers this listener with the plugin's manager.
     */
    protected void setMenuAndInterface(String name, Integer size, InventoryType inventoryType, boolean freeze, Plugin plugin) {

        if (inventoryType.equals(InventoryType.CHEST)) {
            this.menu = Bukkit.createInventory(null, size, name);
        } else {
            this.menu = Bukkit.createInventory(null, inventoryType, name);
        }

        if (!itemAndSlot.isEmpty()) for (Integer integer : itemAndSlot.keySet())
            this.menu.setItem(integer, itemAndSlot.get(integer));

        this.freeze = freeze;

        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    protected void setMenuAndInterface(String name, Integer size, InventoryType inventoryType, boolean freeze, ItemStack fillItem, Plugin plugin) {
        setMenuAndInterface(name, size, inventoryType, freeze, plugin);

        if (fillItem != null) fill(fillItem);
    }

    /**
     * Walks the contents by index, where an empty slot is null. Because this runs after the queued
     * items are placed, they are kept. For example, a 9-slot menu with items in slots 0 and 4 gets
     * the fill item in slots 1–3 and 5–8.
     */
    private void fill(ItemStack fill) {
        int slot = 0;
        for (ItemStack item : menu.getContents()) {
            if (item == null) menu.setItem(slot, fill);
            slot++;
        }
    }

    protected abstract void rightClickEvents(ItemStack item, Player player);

    protected abstract void leftClickEvents(ItemStack item, Player player);

    public Inventory getMenu() {
        return this.menu;
    }

    @EventHandler
    public void injectEvent(InventoryClickEvent event) {
        // Returns early if no click can belong to this menu yet, before setMenuAndInterface has
        // built it.
        if (menu == null || menu.getContents().length <= 0) return;

        ItemStack item = event.getCurrentItem();
        if (item == null || !(event.getWhoClicked() instanceof Player)) return;

        // Ignores clicks unless this menu is the top inventory the clicker has open.
        if (!event.getWhoClicked().getOpenInventory().getTopInventory().equals(menu))
            return;

        // Clicks in the player's own inventory below the menu run no menu action; freeze alone
        // decides whether they are cancelled.
        if (!menu.equals(event.getClickedInventory())) {
            if (freeze) event.setCancelled(true);
            return;
        }

        Player clicker = (Player) event.getWhoClicked();

        // Left and right clicks are always cancelled, whatever freeze is. Any other click type is
        // cancelled only when freeze is set.
        if (event.getClick().isRightClick()) {
            rightClickEvents(item, clicker);
            event.setCancelled(true);
            return;
        } else if (event.getClick().isLeftClick()) {
            leftClickEvents(item, clicker);
            event.setCancelled(true);
            return;
        }
        if (freeze) event.setCancelled(true);
    }
}
