/*
 * Controls mob spawning in whitelisted worlds. A mob disabled in MobSettings never spawns. An
 * enabled mob spawns only when a player is near and no nearby player's own settings block it.
 * Spawners whose mob has spawner removal enabled are deleted when they fire.
 */
package me.J.Plugins.MFM.Events.Listener;

import java.util.List;

import me.J.Plugins.MFM.Files.Config;
import me.J.Plugins.MFM.Files.MobSetting;
import me.J.Plugins.MFM.Files.PlayerData;
import me.J.Plugins.MFM.JMob;
import me.J.Plugins.MFM.Static;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;

public class MobListeners extends Listen {
    @Override
    public void loadListener() {
        ListenerList.add(this);
    }

    @EventHandler
    public void spawnControl(EntitySpawnEvent e){

        // An empty whitelist means every world is controlled.
        if(Config.worldWhiteList.contains(e.getEntity().getWorld().getName()) || Config.worldWhiteList.isEmpty()) {


            // The disable test runs first and needs an exact name match with Enable false. The
            // enable test that follows matches by substring.
            if (MobSetting.entityIsDisable(e.getEntity())) {

                e.setCancelled(true);

            } else if(MobSetting.entityIsEnable(e.getEntity())){


                // The box reaches MaxRange blocks each way on every axis; for example, with 50 it
                // is a 100-block cube centred on the mob.
                List<Entity> nearbyList = e.getEntity().getNearbyEntities(Config.MaxRange, Config.MaxRange, Config.MaxRange);

                boolean playerNearby = false;

                for (Entity entity : nearbyList) {

                    if (entity instanceof Player) {

                        playerNearby = true;

                        Player player = (Player) entity;

                        // Constructing PlayerData opens the player's file and adds missing
                        // defaults, and it does this for each nearby player on every spawn.
                        PlayerData playerData = new PlayerData(player);

                        if (playerData.playerDataYML.getFileConfiguration().get(e.getEntity().getName()) != null) {

                            if (playerData.playerDataYML.getFileConfiguration().getBoolean(e.getEntity().getName() + ".Enable")) {

                                double distance = player.getLocation().distance(e.getEntity().getLocation());

                                int range = playerData.playerDataYML.getFileConfiguration().getInt(e.getEntity().getName() + ".Range");

                                // Distance is straight-line. With a saved Range of 10, a player
                                // 8.5 blocks away cancels the spawn, while one 12 blocks away does
                                // not.
                                if (distance <= range) {
                                    e.setCancelled(true);
                                    return;
                                }

                            }
                        }
                    }
                }

                // An enabled mob with no player inside the box is always cancelled.
                if (!playerNearby)
                    e.setCancelled(true);
            }
        }
    }


    @EventHandler
    public void spawnerRemoval(SpawnerSpawnEvent event){

        JMob jMob = new JMob(Static.EntityToString(event.getEntityType()));

        if(jMob.spawnerSettings().isSpawnerRemoverEnable()){

            // The spawner block is removed without physics updates, and this spawn is also
            // cancelled.
            event.getSpawner().getBlock().setType(Material.AIR, false);

            event.setCancelled(true);

        }

    }

    @EventHandler
    public void setCustomMobs(EntitySpawnEvent event){

        if(event.getEntity() instanceof LivingEntity && !(event.getEntity() instanceof Player)){

        }
    }
}
