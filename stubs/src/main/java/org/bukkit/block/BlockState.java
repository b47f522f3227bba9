// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
    Block getBlock();

    void setType(Material type);

    boolean update(boolean force);
}
