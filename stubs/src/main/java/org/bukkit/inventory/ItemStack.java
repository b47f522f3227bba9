// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack {
    private final Material type;
    private StandInItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** Gives a copy: a change to it reaches the stack only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta == null ? new StandInItemMeta() : meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((StandInItemMeta) itemMeta).copy();
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.equals(new StandInItemMeta());
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && (stack == this || (type == stack.type && getItemMeta().equals(stack.getItemMeta())));
    }

    @Override
    public String toString() {
        return type + (hasItemMeta() ? " " + meta : "");
    }
}
