/*
 * Batch request bean with head as a free-form key/value map and data as a list of row maps.
 * getXzqdm and getCxjgbs each read one head entry through headValue.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 批量请求：请求头与多条数据（区县提交的查询结果、下发的查询任务等）。
 */
public class GxReqPlData implements Serializable {

    private Map<String, Object> head;

    /**
     * data has no default, so it stays null until setData runs.
     */
    private List<Map<String, Object>> data;

    public Map<String, Object> getHead() {
        return head;
    }

    public void setHead(Map<String, Object> head) {
        this.head = head;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }

    /**
     * 请求头中的行政区代码
     */
    @JSONField(serialize = false)
    public String getXzqdm() {
        // @JSONField(serialize = false) keeps this derived value out of fastjson output, so the
        // head entry is not written a second time as a top-level property.
        return headValue("xzqdm");
    }

    /**
     * 请求头中的查询机构标识
     */
    @JSONField(serialize = false)
    public String getCxjgbs() {
        return headValue("cxjgbs");
    }

    /**
     * Returns null when head is null, when the key is absent, or when it maps to null. Any other
     * value becomes text through toString, so an Integer 3201 in the head yields "3201".
     */
    private String headValue(String key) {
        Object value = head != null ? head.get(key) : null;
        return value != null ? value.toString() : null;
    }
}
