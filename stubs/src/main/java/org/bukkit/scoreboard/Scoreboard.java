// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria);

    Objective registerNewObjective(String name, String criteria, String displayName);

    Objective getObjective(String name);
}
