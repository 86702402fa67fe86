/*
 * Adapts Spring Data paging to layui tables: delPageRequest moves the page number layui sends down
 * by one, addLayUiCode wraps a result in the map a layui table reads, and returnSuccesResult
 * builds a success and msg map.
 */
package cn.syvatec.realestate.rules.ui.web.main;

import java.util.HashMap;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

/**
 * 规则页面控制器的基类：layui 表格的分页参数与返回格式
 */
public class BaseController {

    /**
     * layui 的页码从 1 开始，规则服务的从 0 开始
     */
    protected Pageable delPageRequest(Pageable pageable) {
        // Clamped at 0, so page 1 becomes 0, and page 0 stays 0 instead of turning into -1;
        // page=2, limit=1 gives PageRequest.of(1, 1).
        return PageRequest.of(Math.max(pageable.getPageNumber() - 1, 0), pageable.getPageSize(), pageable.getSort());
    }

    /**
     * 转为 layui 表格的数据：code 0，count 总条数，data 当页数据
     */
    protected Object addLayUiCode(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", 0);
        map.put("msg", "成功");
        // Only a Page gets a count entry; any other value, null included, goes under data
        // unchanged.
        if (data instanceof Page) {
            Page page = (Page) data;
            map.put("count", page.getTotalElements());
            map.put("data", page.getContent());
        } else {
            map.put("data", data);
        }
        return map;
    }

    protected Map returnSuccesResult(boolean success, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("msg", msg);
        return map;
    }
}
