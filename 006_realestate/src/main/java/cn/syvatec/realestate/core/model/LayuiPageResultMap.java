/*
 * Map in the layui table page shape, with keys code, msg, count and data; code is always 0 and msg
 * is empty, and the test reads rows from $.data.
 */
package cn.syvatec.realestate.core.model;

import java.util.HashMap;
import java.util.List;

/**
 * layui 表格分页数据格式：{code, msg, count, data}
 */
public class LayuiPageResultMap<T> extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public LayuiPageResultMap(List<T> data, long count) {
        super.put("code", 0);
        super.put("msg", "");
        super.put("count", count);
        super.put("data", data);
    }
}
