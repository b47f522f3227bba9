// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity whoClicked;
    private final Inventory clickedInventory;
    private final ItemStack current;
    private final ClickType click;
    private boolean cancelled;

    /**
     * Item, clicked inventory and clicker are fixed here, while Bukkit reads them from the open
     * view and the clicked slot.
     */
    public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, ItemStack current, ClickType click) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.current = current;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public ClickType getClick() {
        return click;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean toCancel) {
        cancelled = toCancel;
    }
}
