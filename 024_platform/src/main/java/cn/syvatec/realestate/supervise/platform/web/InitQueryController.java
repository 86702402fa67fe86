/*
 * Supplies dictionary lists and configuration flags to query pages as JSON. Each endpoint builds a
 * fresh map, fills it from the dictionary mapper or the application config, and adds code =
 * success. No endpoint takes a parameter or depends on another, so a client may call them in any
 * order.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/api/v1/initQuery")
@Controller
public class InitQueryController {

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * 获取不动产类型
     */
    @RequestMapping("initBdcdyData")
    @ResponseBody
    public Map<String, Object> initBdcdyData() {
        Map<String, Object> resultMap = new HashMap<String, Object>(5);
        //不动产类型
        Map<String, String> queryMap = new HashMap<String, String>(3);
        queryMap.put("tableName", "ZD_BDCLX");
        queryMap.put("tdm", "ZD_BDCLX.dm");
        List<Map> bdclxList = zdObjectMapper.getAllZd(queryMap);
        resultMap.put("bdclxList", bdclxList);
        // The showDjb property is copied from configuration unchanged and placed next to the type
        // list, so one call returns both.
        resultMap.put("showDjb", AppConfig.getProperty("showDjb"));
        resultMap.put("code", "success");
        return resultMap;
    }


    /**
     * 获取不动产事项
     */
    @RequestMapping("initBdcxmData")
    @ResponseBody
    public Map<String, Object> initBdcxmData() {
        Map<String, Object> resultMap = new HashMap<String, Object>(5);
        //业务类型
        Map<String, String> queryMap = new HashMap<String, String>(3);
        // This has the same shape as the type lookup, but it reads the ZD_YWLX table and returns
        // the result under sqlxList.
        queryMap.put("tableName", "ZD_YWLX");
        queryMap.put("tdm", "ZD_YWLX.dm");
        List<Map> sqlxList = zdObjectMapper.getAllZd(queryMap);
        resultMap.put("sqlxList", sqlxList);
        resultMap.put("code", "success");
        return resultMap;
    }

    /**
     * 获取不动产权利类型
     */
    @RequestMapping("initBdcqllxData")
    @ResponseBody
    public Map<String, Object> initBdcqllxData() {
        Map<String, Object> resultMap = new HashMap<String, Object>(5);
        //不动产权利类型
        Map<String, String> queryMap = new HashMap<String, String>(3);
        // The rights-type lookup reads ZD_QLLX and returns the result under qllxList.
        queryMap.put("tableName", "ZD_QLLX");
        queryMap.put("tdm", "ZD_QLLX.dm");
        List<Map> qllxList = zdObjectMapper.getAllZd(queryMap);
        resultMap.put("qllxList", qllxList);
        resultMap.put("code", "success");
        return resultMap;
    }


    /**
     * 判断查询方式
     */
    @RequestMapping("initHouseQuery")
    @ResponseBody
    public Map<String, Object> initHouseQuery() {
        Map<String, Object> resultMap = new HashMap<String, Object>(5);
        // The houseLikeQuery property is returned as the raw configuration value. This endpoint
        // makes no mapper call.
        resultMap.put("houseLikeQuery", AppConfig.getProperty("houseLikeQuery"));
        resultMap.put("code", "success");
        return resultMap;
    }
}
