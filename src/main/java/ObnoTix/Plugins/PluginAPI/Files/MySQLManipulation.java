package ObnoTix.Plugins.PluginAPI.Files;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class MySQLManipulation {

    /**
     * Each call builds a new MySQL instance, and any exception from its constructor reaches the
     * caller unchanged.
     */
    public MySQL createConnection(String host, String port, String database, String username, String password, String table) throws SQLException, ClassNotFoundException {
        return new MySQL(host, port, database, username, password, table);
    }

    /**
     * Parses the column as comma-separated "key_value" pairs for world, x, y, z, yaw and pitch.
     * Keys match without regard to case, and a missing key, or every key of a null column, keeps
     * its default: 0, or "a" for the world. Returns null when getDataFromTable returns null.
     */
    public static Location getLocationFromColumn(MySQL mySQL, String column) throws SQLException {
        ResultSet resultSet = mySQL.getDataFromTable();
        if (resultSet != null) {
            String world = "a"; Double x = 0.0, y = 0.0, z = 0.0; Float yaw = 0.0f, pitch = 0.0f;
            String location = resultSet.getString(column);
            String[] pairs = location == null ? new String[0] : location.split(",");
            for (String loc : pairs) {
                String[] asType = loc.split("_", 2);
                if (asType.length == 2) {
                    if (asType[0].equalsIgnoreCase("world")) {
                        world = asType[1];
                    }
                    if (asType[0].equalsIgnoreCase("x")) {
                        // For example, "x_20.2" gives x = 20.2. A value that is not a number
                        // throws NumberFormatException.
                        x = Double.parseDouble(asType[1]);
                    }
                    if (asType[0].equalsIgnoreCase("y")) {
                        y = Double.parseDouble(asType[1]);
                    }
                    if (asType[0].equalsIgnoreCase("z")) {
                        z = Double.parseDouble(asType[1]);
                    }
                    if (asType[0].equalsIgnoreCase("yaw")) {
                        // Yaw and pitch are parsed as double and then narrowed to float.
                        yaw = (float) Double.parseDouble(asType[1]);
                    }
                    if (asType[0].equalsIgnoreCase("pitch")) {
                        pitch = (float) Double.parseDouble(asType[1]);
                    }
                }
            }
            // Bukkit.getWorld returns null when no loaded world has this name, and the Location is
            // then built with a null world.
            return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
        }
        return null;
    }

    /**
     * Reads the column as getLocationFromColumn does, and returns its result.
     */
    public static Location setLocationToColumn(MySQL mySQL, String column) throws SQLException {
        return getLocationFromColumn(mySQL, column);
    }
}
