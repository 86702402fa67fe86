/*
 * Builds a new paging dialect object for a database short name on each call, with no caching here.
 */
package cn.syvatec.realestate.core.support.mybatis.page.dialect;

public abstract class AbstractDialectFactory {

    public static AbstractDialect buildDialect(DatabaseDialectShortName databaseName) {
        switch (databaseName) {
            case MYSQL:
                return new MysqlDialect();
            case ORACLE:
                return new OracleDialect();
            case SQLSERVER:
                return new SqlServerDialect();
            case ORACLE_ORDER:
                return new OracleOrderDialect();
            default:
        }

        // Only reached through the empty default, so an unlisted short name fails here instead of
        // returning null.
        throw new UnsupportedOperationException();
    }
}
