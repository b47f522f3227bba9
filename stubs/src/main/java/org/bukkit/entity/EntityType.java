// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Only some of Bukkit's types are listed, so another name such as armor_stand gives null from
 * fromName and an exception from valueOf here.
 */
public enum EntityType {
    DROPPED_ITEM("item"),
    PLAYER("player"),
    BAT("bat"),
    BEE("bee"),
    BLAZE("blaze"),
    CAT("cat"),
    CAVE_SPIDER("cave_spider"),
    CHICKEN("chicken"),
    COD("cod"),
    COW("cow"),
    CREEPER("creeper"),
    DOLPHIN("dolphin"),
    DONKEY("donkey"),
    DROWNED("drowned"),
    ELDER_GUARDIAN("elder_guardian"),
    ENDERMAN("enderman"),
    ENDERMITE("endermite"),
    EVOKER("evoker"),
    FOX("fox"),
    GHAST("ghast"),
    GUARDIAN("guardian"),
    HOGLIN("hoglin"),
    HORSE("horse"),
    HUSK("husk"),
    LLAMA("llama"),
    MAGMA_CUBE("magma_cube"),
    MUSHROOM_COW("mooshroom"),
    MULE("mule"),
    OCELOT("ocelot"),
    PANDA("panda"),
    PARROT("parrot"),
    PHANTOM("phantom"),
    PIG("pig"),
    PIGLIN("piglin"),
    PIGLIN_BRUTE("piglin_brute"),
    PILLAGER("pillager"),
    POLAR_BEAR("polar_bear"),
    PUFFERFISH("pufferfish"),
    RABBIT("rabbit"),
    RAVAGER("ravager"),
    SALMON("salmon"),
    SHEEP("sheep"),
    SHULKER("shulker"),
    SILVERFISH("silverfish"),
    SKELETON("skeleton"),
    SKELETON_HORSE("skeleton_horse"),
    SLIME("slime"),
    SPIDER("spider"),
    SQUID("squid"),
    STRAY("stray"),
    STRIDER("strider"),
    TRADER_LLAMA("trader_llama"),
    TROPICAL_FISH("tropical_fish"),
    TURTLE("turtle"),
    VEX("vex"),
    VILLAGER("villager"),
    VINDICATOR("vindicator"),
    WANDERING_TRADER("wandering_trader"),
    WITCH("witch"),
    WITHER_SKELETON("wither_skeleton"),
    WOLF("wolf"),
    ZOGLIN("zoglin"),
    ZOMBIE("zombie"),
    ZOMBIE_HORSE("zombie_horse"),
    ZOMBIE_VILLAGER("zombie_villager"),
    ZOMBIFIED_PIGLIN("zombified_piglin");

    private static final Map<String, EntityType> NAME_MAP = new HashMap<>();
    private final String name;

    static {
        for (EntityType type : values()) {
            NAME_MAP.put(type.name, type);
        }
    }

    EntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static EntityType fromName(String name) {
        if (name == null) {
            return null;
        }
        return NAME_MAP.get(name.toLowerCase(Locale.ENGLISH));
    }
}
