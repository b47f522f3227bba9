/*
 * Builds Bukkit scoreboards, each with one objective named by its id, and keeps every created
 * instance in a static list shared by all instances. createScoreboard sets this instance's id,
 * title and scoreboard and then adds it to the list. findScoreboardByID and removeScoreboard
 * search that list, ignoring case. fancyHealth renders a five-heart bar.
 */
package ObnoTix.Plugins.PluginAPI.ScoreBoard;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreBoards {

    /**
     * createScoreboard adds to this list without checking for an existing id, so
     * findScoreboardByID returns the earliest match.
     */
    protected static ArrayList<ScoreBoards> scoreboards = new ArrayList<>();

    protected String title,id;
    protected Scoreboard scoreboard;

    public String getHearts() {
        return "❤";
    }

    /**
     * Each heart stands for 4 health, and the first health/4 hearts are red while the rest are
     * white. For health 10, red is 2, so WHITE is inserted before the third heart, giving 2 red
     * and 3 white hearts. For health 20 or more, all five stay red.
     */
    public String fancyHealth(int health) {
        int red = health / 4;
        String healthBar = ChatColor.RED + "";
        boolean whiteAdded = false;
        for (int i = 0; i != 5; i++) {
            if (i >= red && !whiteAdded) {
                healthBar = healthBar + ChatColor.WHITE;
                whiteAdded = true;
            }
            healthBar = healthBar + getHearts();
        }
        return healthBar;
    }

    public ScoreBoards findScoreboardByID(String id) {
        if (!scoreboards.isEmpty()) for (ScoreBoards scoreboard : scoreboards)
            if (scoreboard.getId().equalsIgnoreCase(id))
                return scoreboard;
        return null;
    }

    /**
     * Each key of scoreList is an entry's text and its value is that entry's score, so a null or
     * empty map leaves the objective without entries.
     */
    public void createScoreboard(String id, String criteria, String title, HashMap<String, Integer> scoreList, DisplaySlot displaySlot) {
        this.id = id;
        this.title = title;
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();

        Objective objective;
        // Servers of Minecraft 1.8, whose version string holds "(MC: 1.8", use the two-argument
        // registerNewObjective overload.
        if (!Bukkit.getServer().getVersion().contains("(MC: 1.8"))
            objective = scoreboard.registerNewObjective(id, criteria, title);
        else objective = scoreboard.registerNewObjective(id, title);

        objective.setDisplaySlot(displaySlot);

        if (scoreList != null && !scoreList.isEmpty()) for (String string : scoreList.keySet()) {
            Score score = objective.getScore(string);
            score.setScore(scoreList.get(string));
        }
        this.scoreboard = scoreboard;
        scoreboards.add(this);
    }

    public void createScoreboard(String id, String criteria, String title, HashMap<String, Integer> scoreList, DisplaySlot displaySlot, RenderType renderType) {
        createScoreboard(id, criteria, title, scoreList, displaySlot);
        // Finds the objective by id, because createScoreboard registers it under that name.
        getScoreboard().getObjective(id).setRenderType(renderType);
    }

    /**
     * The scoreboard is removed from the lookup list only; its Bukkit objects are left untouched.
     */
    public void removeScoreboard(String id) {
        if (findScoreboardByID(id) != null) scoreboards.remove(findScoreboardByID(id));
    }

    public String getId() {
        return id;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }
}
