/*
 * A Spring lazy-connection data-source proxy that is also its own FactoryBean, so the context
 * exposes this proxy as a singleton DataSource. During initialization it logs the db.url and
 * db.username values from AppConfig placeholders. It then lets the parent class set itself up and,
 * unless turned off, opens one connection to check the database can be reached. The check runs a
 * query chosen by the db.driver value and falls back to a metadata table lookup for any other
 * driver. A failed check is only printed, so startup goes on.
 */
package cn.syvatec.realestate.core.support.spring;

import com.gtis.config.AppConfig;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.jdbc.datasource.LazyConnectionDataSourceProxy;

/**
 * Spring 数据源代理类
 */
public class DataSourceProxy extends LazyConnectionDataSourceProxy implements
        FactoryBean<DataSource> {
    private static final Logger LOG = LoggerFactory.getLogger(DataSourceProxy.class);
    /**
     * Set to false to skip the connection check at startup.
     */
    private boolean testConnect = true;

    public void setTestConnect(boolean testConnect) {
        this.testConnect = testConnect;
    }

    @Override
    public DataSource getObject() throws Exception {
        return this;
    }

    @Override
    public Class<?> getObjectType() {
        return DataSource.class;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public void afterPropertiesSet() {
        LOG.info("Db connect to [{}] with user {}", getProp("url"), getProp("username"));
        // The parent's own initialization has to finish before the proxy can hand out the test
        // connection.
        super.afterPropertiesSet();
        if (testConnect) {
            try {
                testConnect(this);
            } catch (SQLException e) {
                // The failure is printed and swallowed, so a database that cannot be reached does
                // not stop the bean from being created.
                e.printStackTrace();
            }
        }
    }

    private String getProp(String name) {
        return AppConfig.getPlaceholderValue("db." + name);
    }

    private void testConnect(DataSource dataSource) throws SQLException {
        String driver = getProp("driver");
        // Stays null for any driver class not listed below, which selects the metadata fallback.
        String testSql = null;
        if ("com.mysql.jdbc.Driver".equals(driver)) {
            testSql = "SELECT 1";
        } else if ("org.postgresql.Driver".equals(driver)) {
            testSql = "SELECT NOW()";
        } else if ("com.ibm.db2.jdbc.app.DB2Driver".equals(driver)) {
            testSql = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";
        } else if ("oracle.jdbc.driver.OracleDriver".equals(driver)) {
            testSql = "SELECT SYSDATE FROM DUAL";
        }
        Connection connection = null;
        try {
            connection = dataSource.getConnection();
            // Running a statement or reading metadata makes the check actually touch the database,
            // rather than just taking a connection handle.
            if (testSql != null) {
                Statement ps = null;
                try {
                    ps = connection.createStatement();
                    ps.execute(testSql);
                } finally {
                    if (ps != null) {
                        ps.close();
                    }
                }
            } else {
                // Looking up a table named DSPING works on any JDBC driver; the result set is not
                // examined, only whether the call succeeds.
                connection.getMetaData().getTables(null, null, "DSPING", new String[]{"TABLE"});
            }
        } finally {
            // Closing in finally returns the connection even when the test query throws.
            if (connection != null) {
                connection.close();
            }
        }
    }
}
