/*
 * Holds a mob's name, entity, chance and equipment in private fields that have no accessors.
 */
package me.J.Plugins.MFM;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.EntityEquipment;

public class CustomMob {
    private String name;
    private Entity entity;
    private double chance;
    private EntityEquipment entityEquipment;

}
