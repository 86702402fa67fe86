package cn.syvatec.realestate.core.support.mybatis.page.dialect;

/**
 * Picks the dialect built by DialectFactory; every constant needs a case there.
 */
public enum DatabaseDialectShortName {
    /**
     * 1. Mysql 2. Oracle 3. Sql Server
     */
    MYSQL, ORACLE, SQLSERVER,ORACLE_ORDER;
}
