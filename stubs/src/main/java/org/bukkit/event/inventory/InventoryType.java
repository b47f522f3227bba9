// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27),
    PLAYER(41);

    private final int size;

    InventoryType(int defaultSize) {
        size = defaultSize;
    }

    public int getDefaultSize() {
        return size;
    }
}
