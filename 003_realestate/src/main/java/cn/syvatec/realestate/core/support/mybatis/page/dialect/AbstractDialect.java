package cn.syvatec.realestate.core.support.mybatis.page.dialect;

public abstract class AbstractDialect {

    /**
     * supportsLimit true:支持分页 false：不支持
     *
     * @return
     */
    public abstract boolean supportsLimit();

    /**
     * @param sql
     * @param offset offset 从0开始 first record position number,start form zero
     * @param limit  maximum number of records to be returned
     * @return
     */
    public abstract String getLimitString(String sql, int offset, int limit);

    public String getCountString(String sql) {
        /**
         * select count(1) from (..)
         */
        StringBuilder sb = new StringBuilder(100);
        // "select a from t" becomes "select count(1) from (select a from t) tmp_count"; MySQL and
        // SQL Server reject an unnamed derived table.
        sb.append("select count(1) from (").append(sql).append(") tmp_count");
        return sb.toString();
    }
}
