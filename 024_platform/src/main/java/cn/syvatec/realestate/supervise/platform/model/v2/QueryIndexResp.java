/*
 * Holds rows as column-to-value maps plus a separate record count. Nothing ties records to
 * rows.size(), so the count may be larger than the number of rows held.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

import java.util.Map;
import java.util.List;

public class QueryIndexResp {
    private List<Map<String, Object>> rows;
    private Integer records;

    public List<Map<String, Object>> getRows() {
        return rows;
    }

    public void setRows(List<Map<String, Object>> rows) {
        this.rows = rows;
    }

    public Integer getRecords() {
        return records;
    }

    public void setRecords(Integer records) {
        this.records = records;
    }
}
