// Part of the stand-in Bukkit server: a plain host that loads a plug-in and runs typed lines, not a Minecraft server.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/** A player with the permissions given to him, his inventory and the menu he has open. */
public class StandInPlayer extends StandInEntity implements Player {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final StandInInventory inventory;
    private StandInInventory openMenu;

    public StandInPlayer(String name, Location location, Collection<String> permissions) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.inventory = new StandInInventory(InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), name);
        permissions.forEach(permission -> this.permissions.add(permission.toLowerCase(Locale.ROOT)));
    }

    @Override
    public String getName() {
        return name;
    }

    /** The UUID of an offline-mode server. */
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission.toLowerCase(Locale.ROOT));
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public StandInInventory getOpenMenu() {
        return openMenu;
    }

    /** With no menu open, the top inventory is his own. */
    @Override
    public InventoryView getOpenInventory() {
        return (openMenu != null ? openMenu : inventory).view();
    }

    /** A player's inventory cannot be opened as a menu: nothing opens. */
    @Override
    public InventoryView openInventory(Inventory menu) {
        if (((StandInInventory) menu).getType() == InventoryType.PLAYER) {
            return null;
        }
        openMenu = (StandInInventory) menu;
        return openMenu.view();
    }
}
