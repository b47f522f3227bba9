// Part of the stand-in Bukkit server: a plain host that loads a plug-in and runs typed lines, not a Minecraft server.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** A scoreboard's objectives, each with its display slot, render type and scores. */
public class StandInScoreboard implements Scoreboard {
    public final Map<String, StandInObjective> objectives = new LinkedHashMap<>();

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        return registerNewObjective(name, criteria, name);
    }

    @Override
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        StandInObjective objective = new StandInObjective(criteria, displayName);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public static class StandInObjective implements Objective {
        public final String criteria, displayName;
        public DisplaySlot displaySlot;
        public RenderType renderType = RenderType.INTEGER;
        public final Map<String, Integer> scores = new LinkedHashMap<>();

        StandInObjective(String criteria, String displayName) {
            this.criteria = criteria;
            this.displayName = displayName;
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            // Other objectives keep this slot too; in Bukkit a slot holds one objective, so
            // setting it clears it from any other.
            displaySlot = slot;
        }

        @Override
        public void setRenderType(RenderType renderType) {
            this.renderType = renderType;
        }

        @Override
        public Score getScore(String entry) {
            return score -> scores.put(entry, score);
        }
    }
}
