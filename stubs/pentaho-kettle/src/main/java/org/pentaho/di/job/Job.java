/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.job;

import org.pentaho.di.repository.Repository;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;

import java.util.HashMap;
import java.util.Map;

/**
 * A run of a job on its own thread: each TRANS entry in order, with the job's variables; the errors are the sum
 * of theirs.
 */
public class Job extends Thread {
    private final JobMeta jobMeta;
    private final Map<String, String> variables = new HashMap<>();
    private volatile int errors;

    public Job(Repository repository, JobMeta jobMeta) {
        super("kettle-job");
        this.jobMeta = jobMeta;
    }

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    @Override
    public void run() {
        for (String file : jobMeta.getTransFiles()) {
            try {
                Trans trans = new Trans(new TransMeta(file));
                for (Map.Entry<String, String> v : variables.entrySet()) {
                    trans.setVariable(v.getKey(), v.getValue());
                }
                trans.execute(null);
                trans.waitUntilFinished();
                errors += trans.getErrors();
            } catch (Exception e) {
                errors++;
            }
        }
    }

    public void waitUntilFinished() {
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getErrors() {
        return errors;
    }
}
