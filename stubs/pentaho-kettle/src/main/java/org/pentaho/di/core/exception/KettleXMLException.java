/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.core.exception;

public class KettleXMLException extends KettleException {

    public KettleXMLException(String message) {
        super(message);
    }

    public KettleXMLException(String message, Throwable cause) {
        super(message, cause);
    }
}
