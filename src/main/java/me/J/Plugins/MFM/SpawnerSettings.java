/*
 * Holds one mob's spawner options, backed by a section of the mob settings file named after the
 * mob. The constructor reads the "<mob>.Spawner" section into the fields. The setters change only
 * the fields, and updateMobSettings writes all five values back and saves the file.
 */
package me.J.Plugins.MFM;

import me.J.Plugins.MFM.Files.MobSetting;

import org.bukkit.configuration.file.FileConfiguration;

public class SpawnerSettings {

    private final FileConfiguration configuration = MobSetting.MobSettingsYML.getFileConfiguration();

    private String mob;

    public SpawnerSettings(String mob){
        this.mob = mob;
        loadMobSettings();
    }

    /**
     * Although these fields are declared after the constructor, their initializers run before its
     * body, so loadMobSettings starts from these defaults.
     */
    private boolean spawnerRemoverEnable = false;

    private int delay = 5,
    range = 3,
    playerRange = 10,
    maxedSpawned = 5;

    /**
     * If the mob has a section but no Spawner subsection, the defaults are written and saved. If
     * the mob has no section at all, nothing is read or written, and the defaults exist in memory
     * only. A key missing from an existing Spawner section reads as 0 or false, not as the field
     * default.
     */
    private void loadMobSettings() {
        if (configuration.get(mob) != null) {
            if (configuration.get(mob + ".Spawner") != null) {
                setSpawnerRemoverEnable(configuration.getBoolean(mob + ".Spawner" + ".Remove Spawners"));
                setDelay(configuration.getInt(mob + ".Spawner" + ".Spawner Settings" + ".Delay"));
                setRange(configuration.getInt(mob + ".Spawner" + ".Spawner Settings" + ".Range"));
                setMaxedSpawned(configuration.getInt(mob + ".Spawner" + ".Spawner Settings" + ".Maxed Spawned"));
                setPlayerRange(configuration.getInt(mob + ".Spawner" + ".Spawner Settings" + ".Player Range"));
            } else updateMobSettings();
        }
    }

    /**
     * The file is written only when this method is called, so changes made through the setters
     * stay in memory until then.
     */
    public void updateMobSettings() {
        configuration.set(mob + ".Spawner" + ".Remove Spawners", isSpawnerRemoverEnable());
        configuration.set(mob + ".Spawner" + ".Spawner Settings" + ".Delay", getDelay());
        configuration.set(mob + ".Spawner" + ".Spawner Settings" + ".Range", getRange());
        configuration.set(mob + ".Spawner" + ".Spawner Settings" + ".Player Range", getPlayerRange());
        configuration.set(mob + ".Spawner" + ".Spawner Settings" + ".Maxed Spawned", getMaxedSpawned());

        MobSetting.MobSettingsYML.save();
    }

    public String getMob() {
        return mob;
    }

    public boolean isSpawnerRemoverEnable() {
        return spawnerRemoverEnable;
    }

    public void setSpawnerRemoverEnable(boolean spawnerRemoverEnable) {
        this.spawnerRemoverEnable = spawnerRemoverEnable;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getPlayerRange() {
        return playerRange;
    }

    public void setPlayerRange(int playerRange) {
        this.playerRange = playerRange;
    }

    public int getMaxedSpawned() {
        return maxedSpawned;
    }

    public void setMaxedSpawned(int maxedSpawned) {
        this.maxedSpawned = maxedSpawned;
    }
}
