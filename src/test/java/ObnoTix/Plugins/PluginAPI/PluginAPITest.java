/*
 * Tests the library against a live MySQL database and a test server. A location is parsed from a
 * comma-separated column of a table's first row, and an empty table gives null. Scoreboards are
 * found and removed by a case-insensitive ID that every instance sees. Health is drawn as five
 * hearts. Each database test first rebuilds its own table through table(), so rows never carry
 * over between tests.
 */
package ObnoTix.Plugins.PluginAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import ObnoTix.Plugins.PluginAPI.Files.MySQL;
import ObnoTix.Plugins.PluginAPI.Files.MySQLManipulation;
import ObnoTix.Plugins.PluginAPI.ScoreBoard.ScoreBoards;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.RenderType;
import org.junit.jupiter.api.Test;

import standin.StandInScoreboard.StandInObjective;
import standin.StandInServer;

class PluginAPITest {

    /** A server of Minecraft 1.21.8, whose version string also holds "1.8"; no plug-in is loaded. */
    private static final StandInServer server = new StandInServer(new File("target")) {
        @Override
        public String getVersion() {
            return "stand-in (MC: 1.21.8)";
        }
    };

    /** The test database: from a system property or an environment variable, as .ci/run sets them. */
    private static String setting(String name, String fallback) {
        // A system property wins, then an environment variable, then the fallback. The environment
        // lookup runs even when the property is set, because getProperty's default argument is
        // computed first.
        return System.getProperty(name, System.getenv().getOrDefault(name, fallback));
    }

    /**
     * Drops and recreates the named table with an auto-increment id and one spawn text column,
     * then inserts each location as a row in argument order. It returns the library's connection
     * bound to that table. With no locations the table stays empty.
     */
    private static MySQL table(String table, String... locations) throws Exception {
        String[] database = {setting("MFM_DB_HOST", "localhost"), setting("MFM_DB_PORT", "3307"),
                setting("MFM_DB_NAME", "mfm_test"), setting("MFM_DB_USER", "mfm"), setting("MFM_DB_PASSWORD", "mfm")};
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://" + database[0] + ":" + database[1] + "/" + database[2],
                database[3], database[4])) {
            connection.createStatement().execute("DROP TABLE IF EXISTS " + table);
            connection.createStatement().execute("CREATE TABLE " + table + " (id INT AUTO_INCREMENT PRIMARY KEY, spawn VARCHAR(255))");
            for (String location : locations) {
                try (PreparedStatement insert = connection.prepareStatement("INSERT INTO " + table + " (spawn) VALUES (?)")) {
                    insert.setString(1, location);
                    insert.executeUpdate();
                }
            }
        }
        return new MySQLManipulation().createConnection(database[0], database[1], database[2], database[3], database[4], table);
    }

    private static List<Object> values(Location location) {
        // Coordinates come back as doubles and yaw and pitch as floats, so expected lists must use
        // 64.0 and 90f. List.equals compares boxed values, and Integer 64 never equals Double
        // 64.0.
        return List.of(location.getWorld().getName(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    @Test
    void locationsAreReadFromTheFirstRow() throws Exception {
        // The key is the text before the first underscore, so world_world_nether gives key world
        // and value world_nether. Keys are mixed in case (X, Yaw, pitch). The second row's x_9
        // must not be read.
        MySQL mySQL = table("homes", "world_world_nether,X_1.5,y_64,z_-3,Yaw_90,pitch_12.5", "world_world,x_9");
        Location location = MySQLManipulation.getLocationFromColumn(mySQL, "spawn");
        assertSame(server.getWorld("world_nether"), location.getWorld());
        assertEquals(List.of("world_nether", 1.5, 64.0, -3.0, 90f, 12.5f), values(location));
        assertEquals(List.of("world_nether", 1.5, 64.0, -3.0, 90f, 12.5f), values(MySQLManipulation.setLocationToColumn(mySQL, "spawn")));
    }

    @Test
    void missingKeysKeepTheirDefaultsAndAnEmptyTableGivesNull() throws Exception {
        // Only y is given, so y becomes 70.0 while x, z, yaw and pitch stay 0.
        assertEquals(List.of("world_the_end", 0.0, 70.0, 0.0, 0f, 0f),
                values(MySQLManipulation.getLocationFromColumn(table("partial", "world_world_the_end,y_70"), "spawn")));
        MySQL empty = table("empty");
        // Both readers must give null, not throw, for a table with no rows.
        assertNull(MySQLManipulation.getLocationFromColumn(empty, "spawn"));
        assertNull(MySQLManipulation.setLocationToColumn(empty, "spawn"));
    }

    @Test
    void scoreboardsAreMadeFoundAndRemovedById() {
        ScoreBoards stats = new ScoreBoards();
        stats.createScoreboard("Stats", "dummy", "Statistics", new HashMap<>(Map.of("Kills", 3)), DisplaySlot.SIDEBAR);
        StandInObjective objective = (StandInObjective) stats.getScoreboard().getObjective("Stats");
        // A board made without a RenderType is expected to render as INTEGER, with its scores map
        // unchanged on the objective.
        assertEquals(List.of("dummy", "Statistics", DisplaySlot.SIDEBAR, RenderType.INTEGER, Map.of("Kills", 3)),
                List.of(objective.criteria, objective.displayName, objective.displaySlot, objective.renderType, objective.scores));

        ScoreBoards health = new ScoreBoards();
        health.createScoreboard("Health", "health", "Health", null, DisplaySlot.BELOW_NAME, RenderType.HEARTS);
        assertEquals(RenderType.HEARTS, ((StandInObjective) health.getScoreboard().getObjective("Health")).renderType);

        ScoreBoards second = new ScoreBoards();
        second.createScoreboard("STATS", "dummy", "Second", null, DisplaySlot.SIDEBAR);
        // IDs are compared ignoring case and the earlier board wins. STATS and Stats share one ID,
        // and a lookup through any instance finds stats first.
        assertSame(stats, second.findScoreboardByID("stats"));
        stats.removeScoreboard("stats");
        // Removing by ID takes out only the first match, which uncovers the second board. Removing
        // again leaves none, while health stays.
        assertSame(second, stats.findScoreboardByID("Stats"));
        stats.removeScoreboard("Stats");
        assertNull(stats.findScoreboardByID("stats"));
        assertSame(health, stats.findScoreboardByID("health"));
    }

    @Test
    void fancyHealthShowsAQuarterOfTheHealthInRedHearts() {
        ScoreBoards scoreBoards = new ScoreBoards();
        // Red hearts are health / 4 in whole numbers out of five, and the rest are white. So 12
        // gives 3 red and 2 white, and 20 gives 5 red. An input of 3 gives 0 red, yet the red
        // colour code is still written.
        assertEquals(ChatColor.RED + "❤❤❤" + ChatColor.WHITE + "❤❤", scoreBoards.fancyHealth(12));
        assertEquals(ChatColor.RED + "❤❤❤❤❤", scoreBoards.fancyHealth(20));
        assertEquals(ChatColor.RED + "" + ChatColor.WHITE + "❤❤❤❤❤", scoreBoards.fancyHealth(3));
    }
}
