package cn.syvatec.realestate.core.support.mybatis.page.dialect;

import java.util.Locale;

/**
 * SQL Server 2012+ paging with offset ... fetch next; a query without order by gets a neutral one.
 */
public class SqlServerDialect extends Dialect {

    @Override
    public boolean supportsLimit() {
        return true;
    }

    @Override
    public String getLimitString(String sql, int offset, int limit) {
        String ordered = sql.toLowerCase(Locale.ENGLISH).contains("order by") ? sql : sql + " order by (select 0)";
        return ordered + " offset " + offset + " rows fetch next " + limit + " rows only";
    }
}
