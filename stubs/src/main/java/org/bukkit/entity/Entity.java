// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    EntityType getType();

    World getWorld();

    Location getLocation();

    List<Entity> getNearbyEntities(double x, double y, double z);

    void remove();
}
