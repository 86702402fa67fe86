/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.job;

import org.pentaho.di.core.exception.KettleXMLException;
import org.pentaho.di.repository.Repository;
import org.pentaho.di.trans.KettleXml;
import org.w3c.dom.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A job read from its .kjb file: the file of each TRANS entry, relative to the job's folder. */
public class JobMeta {
    private final List<String> transFiles = new ArrayList<>();

    public JobMeta(String filename, Repository rep) throws KettleXMLException {
        File file = new File(filename);
        Element root = KettleXml.read(file);
        for (Element entry : KettleXml.children(root, "entry", "entries")) {
            String name = KettleXml.text(entry, "filename");
            if ("TRANS".equalsIgnoreCase(KettleXml.text(entry, "type")) && name != null) {
                name = name.replace("${Internal.Job.Filename.Directory}", file.getAbsoluteFile().getParent());
                File trans = new File(name);
                transFiles.add(trans.isAbsolute() ? trans.getPath() : new File(file.getAbsoluteFile().getParentFile(), name).getPath());
            }
        }
    }

    List<String> getTransFiles() {
        return transFiles;
    }
}
