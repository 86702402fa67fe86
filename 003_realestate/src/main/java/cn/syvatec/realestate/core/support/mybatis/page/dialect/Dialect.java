package cn.syvatec.realestate.core.support.mybatis.page.dialect;

public abstract class Dialect extends AbstractDialect {
    /**
     * 是否支持 limit
     *
     * @return
     */
    public abstract boolean supportsLimit();

    /**
     * 将 sql 转换为分页 sql
     *
     * @param sql    sql
     * @param offset 偏移量
     * @param limit  每页记录数
     * @return 分页 sql
     */
    public abstract String getLimitString(String sql, int offset, int limit);

    /**
     * 获取 count 的查询 sql
     *
     * @param sql 查询sql
     * @return 获取count的查询sql
     */
    public String getCountString(String sql) {
        // The query is wrapped as a derived table so grouped or ordered selects still count as one
        // row set; the alias is there because some databases reject an unnamed derived table.
        return "select count(1) from (" + sql + ") tmp_count";
    }

}
