/*
 * Records each loaded world's current animal, water animal and monster spawn limits and spawn tick
 * rates in World Settings.yml. A world is written only when it has no section yet. The constructor
 * opens the file and runs loadFiles, so each new instance rescans the worlds.
 */
package me.J.Plugins.MFM.Files;

import ObnoTix.Plugins.PluginAPI.Files.YMLFile;
import ObnoTix.Plugins.PluginAPI.JDAPI;

import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class WorldSettingsConfig {

    /**
     * Replaced each time a WorldSettingsConfig is constructed.
     */
    public static YMLFile worldSettings;

    public WorldSettingsConfig(){
        worldSettings = JDAPI.getFileManipulation().createFile("World Settings.yml", MFM.getInstance());
        loadFiles();
    }

    public void loadFiles(){

        for(World world : Bukkit.getWorlds()){

            // Worlds that already have a section keep their saved values, even if the server's
            // values have changed since.
            if(worldSettings.getFileConfiguration().get(world.getName()) == null){

                worldSettings.getFileConfiguration().set(world.getName() + ".Max Animal Spawn Limit", world.getAnimalSpawnLimit());
                worldSettings.getFileConfiguration().set(world.getName() + ".Max Water Animal Spawn Limit", world.getWaterAnimalSpawnLimit());
                worldSettings.getFileConfiguration().set(world.getName() + ".Max Monster Spawn Limit", world.getMonsterSpawnLimit());
                worldSettings.getFileConfiguration().set(world.getName() + ".Ticks Per Animal Spawn", world.getTicksPerAnimalSpawns());
                worldSettings.getFileConfiguration().set(world.getName() + ".Ticks Per Monster Spawn", world.getTicksPerMonsterSpawns());

                // The file is saved once per newly added world, and not at all when every world
                // already has a section.
                worldSettings.save();
            }

        }

    }
}
