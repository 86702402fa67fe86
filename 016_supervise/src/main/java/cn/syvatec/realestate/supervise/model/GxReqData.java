/*
 * Holds a share request as two maps and offers typed views of common keys over them. Both maps
 * start out empty, and every view getter is marked serialize = false, so fastjson output carries
 * only head and data.
 */
package cn.syvatec.realestate.supervise.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 共享接口的请求：请求头（token、查询机构标识 cxjgbs、区划代码 xzqdm、分页 page/size 等）和请求数据。
 * The named getters read their value from the head, and from the data when the head lacks it.
 */
public class GxReqData implements Serializable {
    private Map<String, Object> head = new HashMap<>();
    private Map<String, Object> data = new HashMap<>();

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

    @JSONField(serialize = false)
    public String getCxjgbs() {
        return value("cxjgbs");
    }

    @JSONField(serialize = false)
    public String getXzqdm() {
        return value("xzqdm");
    }

    @JSONField(serialize = false)
    public String getXz() {
        return value("xz");
    }

    @JSONField(serialize = false)
    public String getCxdw() {
        return value("cxdw");
    }

    @JSONField(serialize = false)
    public String getCxfw() {
        return value("cxfw");
    }

    @JSONField(serialize = false)
    public String getCxlb() {
        return value("cxlb");
    }

    /**
     * 0 when the head has no page number or it is not a number.
     */
    @JSONField(serialize = false)
    public int getPage() {
        return number("page");
    }

    @JSONField(serialize = false)
    public int getSize() {
        return number("size");
    }

    /**
     * Reads head first and turns to data only when head lacks the key or holds null there; either
     * map may itself be null. Any non-String value is turned into text, so an Integer 5 under page
     * gives "5".
     */
    private String value(String key) {
        Object value = head != null ? head.get(key) : null;
        if (value == null && data != null) {
            value = data.get(key);
        }
        return value != null ? value.toString() : null;
    }

    /**
     * Trims before parsing, so " 20 " gives 20. "2.0" or "abc" fail to parse and give 0, the same
     * result as a missing key, so callers cannot tell those cases apart.
     */
    private int number(String key) {
        String value = value(key);
        try {
            return value != null ? Integer.parseInt(value.trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
