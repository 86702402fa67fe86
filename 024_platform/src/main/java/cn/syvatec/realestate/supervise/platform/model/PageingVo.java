/*
 * Carries seven paging values, bdcdyh, pageNum, limit, orderClm, tableName, start and end, through
 * plain getters and setters.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class PageingVo {
    private String bdcdyh;
    /**
     * pageNum, limit, start and end are boxed Integers that start null; nothing here derives start
     * or end from pageNum and limit, so whoever fills the object must keep them consistent.
     */
    private Integer pageNum;
    private Integer limit;
    private String orderClm;
    /**
     * tableName and orderClm are taken as given, with no checks in this class.
     */
    private String tableName;
    private Integer start;
    private Integer end;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public String getOrderClm() {
        return orderClm;
    }

    public void setOrderClm(String orderClm) {
        this.orderClm = orderClm;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }
}
