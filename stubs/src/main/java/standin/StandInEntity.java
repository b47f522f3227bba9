// Part of the stand-in Bukkit server: a plain host that loads a plug-in and runs typed lines, not a Minecraft server.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.NPC;

/** An entity at a place in a world; its messages are kept and printed. */
public class StandInEntity implements Entity {
    private final EntityType type;
    private final Location location;
    public final List<String> messages = new ArrayList<>();

    protected StandInEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public static StandInEntity create(EntityType type, Location location) {
        switch (type) {
            case VILLAGER:
            case WANDERING_TRADER:
                return new Npc(type, location);
            case DROPPED_ITEM:
                return new DroppedItem(type, location);
            default:
                return new Mob(type, location);
        }
    }

    /** The English name of an unnamed mob: "cave_spider" gives "Cave Spider". */
    @Override
    public String getName() {
        StringBuilder name = new StringBuilder();
        for (String word : type.getName().split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return name.toString();
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            Location other = entity.getLocation();
            if (entity != this && Math.abs(other.getX() - location.getX()) <= x
                    && Math.abs(other.getY() - location.getY()) <= y && Math.abs(other.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    @Override
    public void remove() {
        ((StandInWorld) getWorld()).removeEntity(this);
    }

    @Override
    public void sendMessage(String message) {
        // Any entity keeps the message here; in Bukkit only players and the console receive
        // messages, and other entities drop them.
        messages.add(message);
        System.out.println("message to " + getName() + ": " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String name) {
        // Every permission is refused, even one that Bukkit would grant by its default.
        return false;
    }

    @Override
    public String toString() {
        return getName() + " at " + location.getX() + " " + location.getY() + " " + location.getZ();
    }

    static class Mob extends StandInEntity implements LivingEntity {
        Mob(EntityType type, Location location) {
            super(type, location);
        }
    }

    static class Npc extends Mob implements NPC {
        Npc(EntityType type, Location location) {
            super(type, location);
        }
    }

    static class DroppedItem extends StandInEntity implements Item {
        DroppedItem(EntityType type, Location location) {
            super(type, location);
        }
    }
}
