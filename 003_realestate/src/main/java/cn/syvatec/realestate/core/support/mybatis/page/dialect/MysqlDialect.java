/*
 * Pages a query by appending limit offset,count: offset 20 and limit 10 give "... limit 20,10",
 * which is rows 21 to 30.
 */
package cn.syvatec.realestate.core.support.mybatis.page.dialect;

/**
 * MySQL paging with limit offset,count.
 */
public class MysqlDialect extends Dialect {

    @Override
    public boolean supportsLimit() {
        return true;
    }

    @Override
    public String getLimitString(String sql, int offset, int limit) {
        return sql + " limit " + offset + "," + limit;
    }
}
