/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.core;

import org.pentaho.di.core.exception.KettleException;

public class KettleEnvironment {

    public static void init() throws KettleException {
    }
}
