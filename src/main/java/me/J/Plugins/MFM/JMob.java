/*
 * Stores a mob name and builds its SpawnerSettings, which loads or seeds that mob's stored spawner
 * settings.
 */
package me.J.Plugins.MFM;

public class JMob {

    private String mob;
    private SpawnerSettings spawnerSettings;

    public JMob(String mobName){
        this.mob = mobName;
        spawnerSettings = new SpawnerSettings(mob);
    }

    public SpawnerSettings spawnerSettings() {
        return spawnerSettings;
    }
}
