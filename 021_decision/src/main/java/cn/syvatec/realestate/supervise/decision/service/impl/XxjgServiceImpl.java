/*
 * Spring service whose methods pass straight through to XxjgMapper queries for interface and
 * server status, returning the mapper's lists unchanged. getSjkxx is the only method that builds
 * parameters: an optional node code from the caller and an optional count taken from the
 * "decision.sjkfwsl" configuration entry.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.dao.XxjgMapper;
import cn.syvatec.realestate.supervise.decision.service.XxjgService;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class XxjgServiceImpl implements XxjgService {

    @Autowired
    XxjgMapper xxjgMapper;

    /**
     * @param
     * @return java.util.List<java.util.Map<java.lang.String   ,   java.lang.Object>>
     * @Description ${获取页眉区域 服务器接口信息结果}
     */
    @Override
    public List<Map<String, Object>> getFwqjkxx() {
        return xxjgMapper.getFwqjkxx();
    }

    /**
     * @param
     * @return java.util.List<java.util.Map       <       java.lang.String       ,               java.lang.Object>>
     * @Description ${获取页眉区域 物理专递接口结果}
     */
    @Override
    public List<Map<String, Object>> getWlzdjk() {
        return xxjgMapper.getWlzdjk();
    }

    /**
     * @param
     * @return java.util.List<java.util.Map       <       java.lang.String       ,               java.lang.Object>>
     * @Description ${获取页眉区域  中队接口结果}
     */
    @Override
    public List<Map<String, Object>> getZdjkxx() {
        return xxjgMapper.getZdjkxx();
    }

    /**
     * @param
     * @return java.util.List<java.util.Map       <       java.lang.String       ,               java.lang.Object>>
     * @Description ${获取数据库接口结果}
     */
    @Override
    public List<Map<String, Object>> getSjkjkxx() {
        return xxjgMapper.getSjkjkxx();
    }

    /**
     * @param
     * @return java.util.List<java.util.Map       <       java.lang.String       ,               java.lang.Object>>
     * @Description ${获取接口结果信息}
     */
    @Override
    public List<Map<String, Object>> getJkjkxx() {
        return xxjgMapper.getJkjkxx();
    }

    @Override
    public List<Map<String, Object>> getJkxxByName(Map<String, String> map) {
        // The caller's map goes to the mapper unchanged.
        return xxjgMapper.getJkxxByName(map);
    }

    /**
     * @param
     * @return java.util.List<java.util.Map       <       java.lang.String       ,               java.lang.String>>
     * @Description ${取出rac信息}
     */
    @Override
    public List<Map<String, String>> getRac() {
        return xxjgMapper.getRac();
    }

    /**
     * @param id 节点代码，为空时不按节点过滤
     * @return java.util.List<java.util.Map       <       java.lang.String       ,               java.lang.String>>
     * @Description ${查询数据库信息，数量取自配置项 decision.sjkfwsl}
     */
    @Override
    public List<Map<String, String>> getSjkxx(String id) {
        // A key is added only when its value is non-blank, so the mapper sees the key as absent
        // rather than empty.
        Map<String,String> map= new HashMap<>(5);
        if (StringUtils.isNotBlank(id)){
            map.put("jddm",id);
        }
        // The entry is read through AppConfig on each call and passed on as a string, without
        // parsing.
        String sjkfwsl = AppConfig.getProperty("decision.sjkfwsl");
        if (StringUtils.isNotBlank(sjkfwsl)) {
            map.put("sjkfwsl",sjkfwsl);
        }
        return xxjgMapper.getSjkxx(map);
    }


}
