// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {
    private final Block placedBlock;
    private final Player player;
    private boolean cancel;

    /**
     * Bukkit's constructor also needs the replaced state, the block placed against, the item, a
     * canBuild flag and the hand.
     */
    public BlockPlaceEvent(Block placedBlock, Player thePlayer) {
        this.placedBlock = placedBlock;
        this.player = thePlayer;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlockPlaced() {
        return placedBlock;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
