/*
 * Holds a share response: code and msg, an optional head, a data map and four paging ints. head
 * stays null until it is set, and page, pageSize, records and total read 0 until they are set.
 */
package cn.syvatec.realestate.supervise.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 共享接口的响应：返回码、返回信息、响应头、数据和分页信息。data is never null unless set so.
 */
public class GxRespData implements Serializable {
    private String code;
    private String msg;
    private Map<String, Object> head;
    private Map<String, Object> data = new HashMap<>();
    private int page;
    private int pageSize;
    private int records;
    private int total;

    /**
     * Leaves code and msg null; data is the only field that gets a value, its empty map.
     */
    public GxRespData() {
    }

    public GxRespData(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Codes below 1000 keep their leading zeros: 0 gives "0000".
     */
    public GxRespData(int code, String msg) {
        // %04d pads to at least four characters without ever cutting: 200 gives "0200", 12345
        // stays "12345", and -1 gives "-001".
        this(String.format("%04d", code), msg);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, Object> getHead() {
        return head;
    }

    public void setHead(Map<String, Object> head) {
        this.head = head;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
