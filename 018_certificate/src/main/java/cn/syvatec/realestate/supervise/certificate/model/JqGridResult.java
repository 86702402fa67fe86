/*
 * Carries one page of grid data whose four values are each set separately, and nothing here
 * derives one from another. Callers keep them consistent: for example, 45 records at 10 rows a
 * page gives total 5, with page between 1 and 5.
 */
package cn.syvatec.realestate.supervise.certificate.model;

import java.util.List;

/**
 * jqGrid 表格数据：总页数、当前页、总记录数、本页行
 */
public class JqGridResult {
    private int total;
    private int page;
    private long records;
    /**
     * rows accepts a list of any element type and is returned as the same reference.
     */
    private List<?> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getRecords() {
        return records;
    }

    public void setRecords(long records) {
        this.records = records;
    }

    public List<?> getRows() {
        return rows;
    }

    public void setRows(List<?> rows) {
        this.rows = rows;
    }
}
