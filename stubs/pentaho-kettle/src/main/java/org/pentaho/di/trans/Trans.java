/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.trans;

import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * A run of a transformation. Its ExecSQL steps run in order on their connections, ${name} replaced by the
 * variables; other step types are counted as errors, as is each failed statement.
 */
public class Trans {
    private final TransMeta transMeta;
    private final Map<String, String> variables = new HashMap<>();
    private Thread runner;
    private volatile int errors;

    public Trans(TransMeta transMeta) {
        this.transMeta = transMeta;
    }

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    public void execute(String[] arguments) throws KettleException {
        runner = new Thread(this::runSteps, "kettle-trans");
        runner.start();
    }

    public void waitUntilFinished() {
        if (runner != null) {
            try {
                runner.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public int getErrors() {
        return errors;
    }

    void runSteps() {
        for (String[] step : transMeta.getSteps()) {
            if (!"ExecSQL".equalsIgnoreCase(step[1])) {
                errors++;
                continue;
            }
            DatabaseMeta db = transMeta.findDatabase(step[2]);
            if (db == null || step[3] == null) {
                errors++;
                continue;
            }
            String sql = step[3];
            for (Map.Entry<String, String> v : variables.entrySet()) {
                sql = sql.replace("${" + v.getKey() + "}", v.getValue() == null ? "" : v.getValue());
            }
            try (Connection connection = DriverManager.getConnection(db.getURL(), db.getUsername(), db.getPassword());
                 Statement statement = connection.createStatement()) {
                for (String part : sql.split(";")) {
                    if (!part.trim().isEmpty()) {
                        statement.execute(part);
                    }
                }
            } catch (Exception e) {
                errors++;
            }
        }
    }
}
