package ObnoTix.Plugins.PluginAPI.Files;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One connection to a MySQL database, bound to one table.
 */
public class MySQL {

    private final Connection connection;
    private final String table;

    public MySQL(String host, String port, String database, String username, String password, String table) throws SQLException, ClassNotFoundException {
        Class.forName("com.mysql.cj.jdbc.Driver");
        this.connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
        this.table = table;
    }

    /**
     * Runs the table's SELECT and returns the result standing on its first row, or null when the
     * table has no row.
     */
    public ResultSet getDataFromTable() throws SQLException {
        ResultSet resultSet = connection.createStatement().executeQuery("SELECT * FROM `" + table.replace("`", "``") + "`");
        return resultSet.next() ? resultSet : null;
    }
}
