package cn.syvatec.realestate.core.support.mybatis.page.dialect;

/**
 * Oracle paging through rownum: the inner query stops at the last row of the page.
 */
public class OracleDialect extends Dialect {

    @Override
    public boolean supportsLimit() {
        return true;
    }

    @Override
    public String getLimitString(String sql, int offset, int limit) {
        return "select * from ( select row_.*, rownum rownum_ from ( " + sql + " ) row_ where rownum <= "
                + (offset + limit) + " ) where rownum_ > " + offset;
    }
}
