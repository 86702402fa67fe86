/*
 * Base class for UI controllers that supplies a logger, a message provider and the dictionary
 * Feign client. Its helpers reshape a Spring Data page into the map a Layui table expects, copy a
 * Pageable's sort into a query map, and fetch several dictionary tables in one call.
 */
package cn.syvatec.realestate.analysis.ui.web.main;

import cn.syvatec.realestate.common.core.service.feign.register.BdcZdFeignService;
import cn.syvatec.realestate.common.core.support.i18n.MessageProvider;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public class BaseController {
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());
    @Autowired
    protected MessageProvider messageProvider;

    @Autowired
    protected BdcZdFeignService bdcZdFeignService;

    /**
     * The page is serialized to JSON with fastjson and parsed back into a Map, so its bean
     * properties become map keys. "code" 0 and a "msg" are then added. A null page returns null
     * instead of a map.
     */
    public Object addLayUiCode(Page page) {
        Map map = null;
        if (page != null) {
            map = JSONObject.parseObject(JSONObject.toJSONString(page), Map.class);
            if (map != null) {
                map.put("msg", "成功");
            }
            // If parsing yields null, a one-entry map carrying the no-data message replaces it.
            // This way "code" is set for every non-null page.
            if (map == null) {
                map = new HashMap(1);
                map.put("msg", "无数据");
            }
            map.put("code", 0);
        }
        return map;
    }

    /**
     * 排序特殊字符替换
     * @param pageable
     * @param map
     * @return
     */
    public static Map pageableSort(Pageable pageable, Map map) {
        if (pageable.getSort() != null) {
            // Sort's text form is like "name: ASC", or "a: ASC, b: DESC" for several orders;
            // removing the colons turns "name: ASC" into "name ASC". The map passed in is changed
            // in place and returned.
            String sort = String.valueOf(pageable.getSort());
            String sortParameter = sort.replace(":", "");
            map.put("sortParameter", sortParameter);
        }

        return map;
    }

    /**
     * 获取zdlist列表
     * @param zdNames  传入要查询的zd表名 如{query:QyzdbgHelp}
     * @return
     */
    public Map getZdList(String[] zdNames) {
        // Capacity matches the number of names, and a null or empty array yields an empty map.
        // Each name maps to the rows its Feign query returns, and a repeated name keeps only its
        // last result.
        Map<String, List<Map>> resultMap = new HashMap<>(zdNames == null ? 0 : zdNames.length);
        if (ArrayUtils.isNotEmpty(zdNames)) {
            for (String zdName : zdNames) {
                resultMap.put(zdName, bdcZdFeignService.queryBdcZd(zdName));
            }
        }
        return resultMap;
    }

}
