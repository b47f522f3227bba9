/*
 * Ties one World to a section of the world settings file named after that world, and keeps spawn
 * limits and spawn tick intervals in step across the fields, the running world and the file. The
 * constructor loads the section through the setters, which apply each value to the world
 * immediately. If the section is missing, the field defaults are written to the file instead and
 * are not applied to the world, because updateWorldSettings only reads the getters.
 * updateWorldSettings writes all five values and saves.
 */
package me.J.Plugins.MFM;

import me.J.Plugins.MFM.Files.WorldSettingsConfig;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class WorldSettings {

    private final FileConfiguration configuration = WorldSettingsConfig.worldSettings.getFileConfiguration();
    private final World world;

    public WorldSettings(World world) {
        this.world = world;
        loadWorldSettings();
    }


    /**
     * These defaults matter only when the world has no section. In that case they are saved to the
     * file, but the world keeps its own values until a setter is called.
     */
    private int maxAnimalSpawnLimit = 10,
    maxWaterAnimalSpawnLimit = 10,
    maxMonsterSpawnLimit = 70,
    ticksPerAnimalSpawn = 400,
    ticksPerMonsterSpawn = 1;


    private void loadWorldSettings() {

            // Each setter stores its value and applies it to the live world at once. A missing key
            // keeps the world's current value.
            if (configuration.get(world.getName()) != null) {
                setMaxAnimalSpawnLimit(configuration.getInt(world.getName() + ".Max Animal Spawn Limit", world.getAnimalSpawnLimit()));
                setMaxWaterAnimalSpawnLimit(configuration.getInt(world.getName() + ".Max Water Animal Spawn Limit", world.getWaterAnimalSpawnLimit()));
                setMaxMonsterSpawnLimit(configuration.getInt(world.getName() + ".Max Monster Spawn Limit", world.getMonsterSpawnLimit()));
                // The world returns tick intervals as long, so they are cast to int to serve as
                // the getInt fallback.
                setTicksPerAnimalSpawn(configuration.getInt(world.getName() + ".Ticks Per Animal Spawn", (int) world.getTicksPerAnimalSpawns()));
                setTicksPerMonsterSpawn(configuration.getInt(world.getName() + ".Ticks Per Monster Spawn", (int) world.getTicksPerMonsterSpawns()));
            } else updateWorldSettings();
    }

    /**
     * Writes the field values, which can differ from what the world is actually using if those
     * values never went through a setter, as happens with defaults saved from a missing section.
     */
    public void updateWorldSettings() {
            configuration.set(world.getName() + ".Max Animal Spawn Limit", getMaxAnimalSpawnLimit());
            configuration.set(world.getName() + ".Max Water Animal Spawn Limit", getMaxWaterAnimalSpawnLimit());
            configuration.set(world.getName() + ".Max Monster Spawn Limit", getMaxMonsterSpawnLimit());
            configuration.set(world.getName() + ".Ticks Per Animal Spawn", getTicksPerAnimalSpawn());
            configuration.set(world.getName() + ".Ticks Per Monster Spawn", getTicksPerMonsterSpawn());

        WorldSettingsConfig.worldSettings.save();
    }

    public FileConfiguration getConfiguration() {
        return configuration;
    }

    public int getMaxAnimalSpawnLimit() {
        return maxAnimalSpawnLimit;
    }

    public void setMaxAnimalSpawnLimit(int maxAnimalSpawnLimit) {
        this.maxAnimalSpawnLimit = maxAnimalSpawnLimit;
        // Setters change the running world right away, but the change is only kept on disk after
        // updateWorldSettings is called.
        world.setAnimalSpawnLimit(maxAnimalSpawnLimit);
    }

    public int getMaxWaterAnimalSpawnLimit() {
        return maxWaterAnimalSpawnLimit;
    }

    public void setMaxWaterAnimalSpawnLimit(int maxWaterAnimalSpawnLimit) {
        this.maxWaterAnimalSpawnLimit = maxWaterAnimalSpawnLimit;
        world.setWaterAnimalSpawnLimit(maxWaterAnimalSpawnLimit);
    }

    public int getMaxMonsterSpawnLimit() {
        return maxMonsterSpawnLimit;
    }

    public void setMaxMonsterSpawnLimit(int maxMonsterSpawnLimit) {
        this.maxMonsterSpawnLimit = maxMonsterSpawnLimit;
        world.setMonsterSpawnLimit(maxMonsterSpawnLimit);
    }

    public int getTicksPerAnimalSpawn() {
        return ticksPerAnimalSpawn;
    }

    /**
     * The int value is widened to the long that the world's setter takes.
     */
    public void setTicksPerAnimalSpawn(int ticksPerAnimalSpawn) {
        this.ticksPerAnimalSpawn = ticksPerAnimalSpawn;
        world.setTicksPerAnimalSpawns(ticksPerAnimalSpawn);
    }

    public int getTicksPerMonsterSpawn() {
        return ticksPerMonsterSpawn;
    }

    public void setTicksPerMonsterSpawn(int ticksPerMonsterSpawn) {
        this.ticksPerMonsterSpawn = ticksPerMonsterSpawn;
        world.setTicksPerMonsterSpawns(ticksPerMonsterSpawn);
    }
}
