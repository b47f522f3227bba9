// Part of the stand-in Bukkit server: a plain host that loads a plug-in and runs typed lines, not a Minecraft server.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.entity.Entity;

/** A world's entities, blocks, spawn limits and spawn ticks. */
public class StandInWorld implements World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, StandInBlock> blocks = new LinkedHashMap<>();
    private int animalSpawnLimit = 10, waterAnimalSpawnLimit = 5, monsterSpawnLimit = 70;
    private int ticksPerAnimalSpawns = 400, ticksPerMonsterSpawns = 1;

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A new list, as on a server, so an entity can be removed while the list is walked. */
    @Override
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public StandInBlock getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new StandInBlock(key));
    }

    @Override
    public int getAnimalSpawnLimit() {
        return animalSpawnLimit;
    }

    /**
     * This stub stores any limit as given, including a negative one, while Bukkit documents that a
     * negative spawn limit makes the world use the server-wide limit instead; the water animal and
     * monster setters below do the same.
     */
    @Override
    public void setAnimalSpawnLimit(int limit) {
        animalSpawnLimit = limit;
    }

    @Override
    public int getWaterAnimalSpawnLimit() {
        return waterAnimalSpawnLimit;
    }

    @Override
    public void setWaterAnimalSpawnLimit(int limit) {
        waterAnimalSpawnLimit = limit;
    }

    @Override
    public int getMonsterSpawnLimit() {
        return monsterSpawnLimit;
    }

    @Override
    public void setMonsterSpawnLimit(int limit) {
        monsterSpawnLimit = limit;
    }

    @Override
    public long getTicksPerAnimalSpawns() {
        return ticksPerAnimalSpawns;
    }

    @Override
    public void setTicksPerAnimalSpawns(int ticksPerAnimalSpawns) {
        this.ticksPerAnimalSpawns = ticksPerAnimalSpawns;
    }

    @Override
    public long getTicksPerMonsterSpawns() {
        return ticksPerMonsterSpawns;
    }

    @Override
    public void setTicksPerMonsterSpawns(int ticksPerMonsterSpawns) {
        this.ticksPerMonsterSpawns = ticksPerMonsterSpawns;
    }

    @Override
    public String toString() {
        return "world " + name + ": animal spawn limit " + animalSpawnLimit + ", water animal spawn limit " + waterAnimalSpawnLimit
                + ", monster spawn limit " + monsterSpawnLimit + ", ticks per animal spawn " + ticksPerAnimalSpawns
                + ", ticks per monster spawn " + ticksPerMonsterSpawns + "; " + entities.size() + " entities";
    }
}
