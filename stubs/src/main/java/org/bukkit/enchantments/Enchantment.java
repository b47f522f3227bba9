// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment LUCK = new Enchantment() {
    };
}
