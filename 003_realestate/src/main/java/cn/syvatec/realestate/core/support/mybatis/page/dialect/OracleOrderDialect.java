package cn.syvatec.realestate.core.support.mybatis.page.dialect;

/**
 * Oracle paging for ordered queries: rows are numbered over the whole ordered result before the page is cut,
 * so rows that sort alike keep one place across pages.
 */
public class OracleOrderDialect extends Dialect {

    @Override
    public boolean supportsLimit() {
        return true;
    }

    @Override
    public String getLimitString(String sql, int offset, int limit) {
        return "select * from ( select row_.*, rownum rownum_ from ( " + sql + " ) row_ ) where rownum_ > " + offset
                + " and rownum_ <= " + (offset + limit);
    }
}
