/*
 * Creates or fills each joining player's data file. When a player places a spawner item whose
 * display name names a mob, it sets the placed spawner's mob type. The spawner's delay, spawn
 * range, player range and spawn count come from that mob's JMob spawner settings.
 */
package me.J.Plugins.MFM.Events.Listener;

import java.util.Locale;

import me.J.Plugins.MFM.Files.PlayerData;
import me.J.Plugins.MFM.JMob;
import me.J.Plugins.MFM.Static;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListeners extends Listen {
    @Override
    public void loadListener() {

        ListenerList.add(this);

    }

    @EventHandler
    public void joinEvent(PlayerJoinEvent e){

        // Only the constructor's side effect is needed: it creates the file and writes defaults
        // for permitted mobs.
        new PlayerData(e.getPlayer());

    }

    @EventHandler
    public void placeSpawner(BlockPlaceEvent event){

        Player player = event.getPlayer();

        if(event.getBlockPlaced().getType().equals(Material.SPAWNER)){

            // The held slot is read, so the placed spawner is only configured when its item came
            // from the main-hand slot.
            if(event.getPlayer().getInventory().getItem(player.getInventory().getHeldItemSlot()) != null){

                ItemStack inHand = player.getInventory().getItem(player.getInventory().getHeldItemSlot());

                if(inHand.hasItemMeta() && inHand.getItemMeta().hasDisplayName()){

                    String name = inHand.getItemMeta().getDisplayName();
                    // For example, a coloured "Cave Spider Spawner" becomes "Cave Spider", then
                    // loses its colour codes, becomes "cave spider", and finally "cave_spider".
                    name = name.replace(" Spawner", "");
                    name = ChatColor.stripColor(name);
                    name = name.toLowerCase(Locale.ROOT);
                    name = name.replace(" ", "_");

                    // The lowercase name finds the EntityType; a name that finds none leaves the
                    // spawner as placed. The JMob settings are kept under the mob's MobSettings
                    // key ("Cave Spider"), as spawnerRemoval reads them.
                    EntityType entityType = EntityType.fromName(name);
                    if (entityType == null) return;
                    JMob jMob = new JMob(Static.EntityToString(entityType));

                    // The block state is a snapshot; the setters below change only this copy.
                    CreatureSpawner spawner = (CreatureSpawner) event.getBlockPlaced().getState();

                    spawner.setSpawnedType(entityType);
                    spawner.setDelay(jMob.spawnerSettings().getDelay());
                    spawner.setSpawnRange(jMob.spawnerSettings().getRange());
                    spawner.setRequiredPlayerRange(jMob.spawnerSettings().getPlayerRange());
                    spawner.setSpawnCount(jMob.spawnerSettings().getMaxedSpawned());
                    spawner.setType(inHand.getType());

                    // update(true) writes the snapshot back to the block and forces it even if the
                    // block type differs.
                    spawner.update(true);

                }

            }

        }

    }

}
