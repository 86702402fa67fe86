/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.repository;

/** A Kettle repository; the stand-in reads files only. */
public interface Repository {
}
