/*
 * Single lookup of rule-check log rows from a raw, untyped parameter map.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface JgGzJcRzService {
    /**
     * 通过规则类型获取规则检查日志数据
     * @param paramMap
     * @return
     */
    List<Map<String, String>> getRzByGzType(Map paramMap);
}
