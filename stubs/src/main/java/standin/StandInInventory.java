// Part of the stand-in Bukkit server: a plain host that loads a plug-in and runs typed lines, not a Minecraft server.
package standin;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A menu, or a player's own inventory (holding slot 0 in hand). */
public class StandInInventory implements PlayerInventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public StandInInventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    /** The stored stack itself, as on a server: changing it changes the menu. */
    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = copy(item);
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int slot = 0;
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot < items.length) {
                items[slot] = copy(stacks[i]);
            } else {
                leftover.put(i, stacks[i]);
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    @Override
    public int getHeldItemSlot() {
        return 0;
    }

    public InventoryView view() {
        return new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return StandInInventory.this;
            }
        };
    }

    private static ItemStack copy(ItemStack item) {
        if (item == null) {
            return null;
        }
        ItemStack copy = new ItemStack(item.getType());
        copy.setItemMeta(item.getItemMeta());
        return copy;
    }

    /** The title, then each slot; a run of equal slots is printed once. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("menu \"" + ChatColor.stripColor(title) + "\" (" + items.length + " slots)");
        for (int start = 0, end; start < items.length; start = end + 1) {
            end = start;
            while (end + 1 < items.length && (items[start] == null ? items[end + 1] == null : items[start].isSimilar(items[end + 1]))) {
                end++;
            }
            out.append("\n  ").append(start == end ? start : start + "-" + end).append(": ").append(items[start] == null ? "empty" : items[start]);
        }
        return out.toString();
    }
}
