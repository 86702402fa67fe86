/*
 * Maps each dialect short name to a new dialect instance, so every call returns a separate object.
 */
package cn.syvatec.realestate.core.support.mybatis.page.dialect;

public abstract class DialectFactory {
    /**
     * 构建方言
     *
     * @param databaseName dbName
     * @return databaseName对应的方言实例
     */
    public static Dialect buildDialect(DatabaseDialectShortName databaseName) {
        // A null argument throws NullPointerException at the switch; each of the four current
        // constants has its own case, so the default is only reached by a constant added later.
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
                throw new UnsupportedOperationException();
        }
    }

}
