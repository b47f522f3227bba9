// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {
    String getName();

    List<Entity> getEntities();

    int getAnimalSpawnLimit();

    void setAnimalSpawnLimit(int limit);

    int getWaterAnimalSpawnLimit();

    void setWaterAnimalSpawnLimit(int limit);

    int getMonsterSpawnLimit();

    void setMonsterSpawnLimit(int limit);

    long getTicksPerAnimalSpawns();

    void setTicksPerAnimalSpawns(int ticksPerAnimalSpawns);

    long getTicksPerMonsterSpawns();

    void setTicksPerMonsterSpawns(int ticksPerMonsterSpawns);
}
