// Part of the stand-in Bukkit server: a plain host that loads a plug-in and runs typed lines, not a Minecraft server.
package standin;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

/** A block with a spawner's data; its state is a copy that update writes back. */
public class StandInBlock implements Block {
    private final String position;
    private Material type = Material.AIR;
    public EntityType spawnedType = EntityType.PIG;
    public int delay = 20, spawnRange = 4, requiredPlayerRange = 16, spawnCount = 4;

    StandInBlock(String position) {
        this.position = position;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type, boolean applyPhysics) {
        // applyPhysics is ignored here: no neighbouring block is updated, as Bukkit would do when
        // it is true.
        this.type = type;
    }

    @Override
    public BlockState getState() {
        // Each call gives a CreatureSpawner state, whatever the block's type; in Bukkit only a
        // spawner block's state is a CreatureSpawner.
        return new State();
    }

    @Override
    public String toString() {
        return "block " + position + ": " + type + (type != Material.SPAWNER ? "" : " spawns " + spawnedType + ", delay " + delay
                + ", spawn range " + spawnRange + ", required player range " + requiredPlayerRange + ", spawn count " + spawnCount);
    }

    private class State implements CreatureSpawner {
        private final Material placedType = type;
        private Material stateType = type;
        private EntityType stateSpawnedType = spawnedType;
        private int stateDelay = delay, stateSpawnRange = spawnRange, stateRequiredPlayerRange = requiredPlayerRange, stateSpawnCount = spawnCount;

        @Override
        public Block getBlock() {
            return StandInBlock.this;
        }

        @Override
        public void setType(Material type) {
            stateType = type;
        }

        @Override
        public boolean update(boolean force) {
            if (!force && type != placedType) {
                return false;
            }
            type = stateType;
            spawnedType = stateSpawnedType;
            delay = stateDelay;
            spawnRange = stateSpawnRange;
            requiredPlayerRange = stateRequiredPlayerRange;
            spawnCount = stateSpawnCount;
            return true;
        }

        @Override
        public void setSpawnedType(EntityType creatureType) {
            stateSpawnedType = creatureType;
        }

        @Override
        public void setDelay(int delay) {
            stateDelay = delay;
        }

        @Override
        public void setSpawnRange(int spawnRange) {
            stateSpawnRange = spawnRange;
        }

        @Override
        public void setRequiredPlayerRange(int requiredPlayerRange) {
            stateRequiredPlayerRange = requiredPlayerRange;
        }

        @Override
        public void setSpawnCount(int spawnCount) {
            stateSpawnCount = spawnCount;
        }
    }
}
