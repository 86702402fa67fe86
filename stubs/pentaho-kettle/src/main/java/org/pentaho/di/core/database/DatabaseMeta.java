/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.core.database;

/**
 * A connection of a transformation: &lt;connection&gt; with name, type (ORACLE, MYSQL, H2, ...), server, database,
 * port, username, password.
 */
public class DatabaseMeta {
    private String name;
    private String type;
    private String hostname;
    private String databaseName;
    private String port;
    private String username;
    private String password;

    public DatabaseMeta(String name, String type, String hostname, String databaseName, String port,
                        String username, String password) {
        this.name = name;
        this.type = type;
        this.hostname = hostname;
        this.databaseName = databaseName;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDBName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getDatabasePortNumberString() {
        return port;
    }

    public void setDBPort(String port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The JDBC URL of the connection: H2 takes the database as its URL part, MySQL and Oracle their thin form. */
    public String getURL() {
        String t = type == null ? "" : type.toUpperCase();
        if (t.equals("H2")) {
            return "jdbc:h2:" + databaseName;
        }
        if (t.equals("MYSQL")) {
            return "jdbc:mysql://" + hostname + ":" + port + "/" + databaseName;
        }
        return "jdbc:oracle:thin:@" + hostname + ":" + port + ":" + databaseName;
    }
}
