/*
 * Makes this lazy-connection proxy available to Spring as a singleton DataSource through the
 * factory-bean contract, returning itself. After properties are set, it logs the configured url
 * and user and runs the parent's setup. Then, unless testConnect was switched off, it opens one
 * connection and probes it. The probe query is chosen from the configured driver class, and other
 * drivers get a metadata table lookup instead. An SQLException from the probe is rethrown as a
 * ConnectException that carries driver, url and user lines read from the db.* placeholders.
 */
package cn.syvatec.realestate.core.support.spring;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.ex.Sourceable;
import cn.syvatec.realestate.core.utils.ExUtils;

import com.google.common.collect.Lists;
import com.gtis.config.AppConfig;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.jdbc.datasource.LazyConnectionDataSourceProxy;

public class DataSourceProxy extends LazyConnectionDataSourceProxy implements FactoryBean<DataSource> {
	private static final Logger LOG = LoggerFactory.getLogger(DataSourceProxy.class);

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

		// Runs before the probe, because the probe draws its connection through this proxy itself.
		super.afterPropertiesSet();

		if (testConnect) {
			try {
				testConnect(this);
			} catch (SQLException e) {
				List<String> list = Lists.newArrayList();
				list.add("Driver -> " + getProp("driver"));
				list.add("Url -> " + getProp("url"));
				list.add("User -> " + getProp("username"));
				throw new ConnectException(e, list);
			}
		}
	}

	private String getProp(String name) {
		// Values come from application config placeholders such as db.url, so what is logged and
		// reported is the configured setting, not something read from the live connection.
		return AppConfig.getPlaceholderValue("db." + name);
	}

	private void testConnect(DataSource dataSource) throws SQLException {
		String driver = getProp("driver");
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
			if (testSql != null) {
				Statement ps = null;
				try {
					ps = connection.createStatement();
					ps.execute(testSql);
				} finally {
					if (ps != null) ps.close();
				}
			} else {
				// Drivers without a known query are checked by looking up table metadata for the
				// name DSPING. The result is not used; only a thrown SQLException counts as
				// failure.
				connection.getMetaData().getTables(null, null, "DSPING", new String[]{"TABLE"});
			}
		} finally {
			// Closing in finally releases the connection even when the statement or metadata call
			// throws.
			if (connection != null) connection.close();
		}
	}

	private class ConnectException extends AppException implements Sourceable {
		private static final long serialVersionUID = -6626317176869586154L;

		/**
		 * Driver, url and user lines that getLines returns as the source shown with the error.
		 */
		private List<String> source;

		private ConnectException(Throwable cause, List<String> source) {
			super(cause.getMessage());

			this.source = source;
		}

		@Override
		public String getTitle() {
			return "Database connect error";
		}

		@Override
		public String getDescription() {
			return ExUtils.buildNestedMessage(getCause());
		}

		@Override
		public String getFile() {
			return "dbConfig";
		}

		@Override
		public List<String> getLines() {
			return source;
		}

		@Override
		public int getLineNumber() {
			return 2;
		}
	}
}
