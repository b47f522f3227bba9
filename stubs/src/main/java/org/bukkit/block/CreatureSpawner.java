// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public interface CreatureSpawner extends BlockState {
    void setSpawnedType(EntityType creatureType);

    void setDelay(int delay);

    void setSpawnRange(int spawnRange);

    void setRequiredPlayerRange(int requiredPlayerRange);

    void setSpawnCount(int spawnCount);
}
