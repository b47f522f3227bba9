// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT,
    RIGHT;

    public boolean isLeftClick() {
        return this == LEFT;
    }

    public boolean isRightClick() {
        return this == RIGHT;
    }
}
