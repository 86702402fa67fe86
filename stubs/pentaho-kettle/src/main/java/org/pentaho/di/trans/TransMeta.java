/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.trans;

import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleMissingPluginsException;
import org.pentaho.di.core.exception.KettleXMLException;
import org.w3c.dom.Element;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A transformation read from its .ktr file: the connections and the steps (name, type, connection, sql).
 */
public class TransMeta {
    private final List<DatabaseMeta> databases = new ArrayList<>();
    private final List<String[]> steps = new ArrayList<>();

    public TransMeta(String filename) throws KettleXMLException, KettleMissingPluginsException {
        Element root = KettleXml.read(new File(filename));
        for (Element c : KettleXml.children(root, "connection", "connections")) {
            databases.add(new DatabaseMeta(KettleXml.text(c, "name"), KettleXml.text(c, "type"), KettleXml.text(c, "server"),
                    KettleXml.text(c, "database"), KettleXml.text(c, "port"), KettleXml.text(c, "username"),
                    KettleXml.text(c, "password")));
        }
        for (Element s : KettleXml.children(root, "step", "steps")) {
            steps.add(new String[]{KettleXml.text(s, "name"), KettleXml.text(s, "type"), KettleXml.text(s, "connection"),
                    KettleXml.text(s, "sql")});
        }
    }

    public List<DatabaseMeta> getDatabases() {
        return databases;
    }

    public DatabaseMeta findDatabase(String name) {
        for (DatabaseMeta d : databases) {
            if (d.getName() != null && d.getName().equals(name)) {
                return d;
            }
        }
        return null;
    }

    /** name, type, connection, sql of each step */
    List<String[]> getSteps() {
        return steps;
    }
}
