/*
 * Serves read-only statistics queries over HTTP. Every handler takes a JSON body as a raw Map and
 * logs it. It reads qhdm as a string, using "" when it is absent, converts the other keys it needs
 * with toString, and passes them to one BzYshjService method. The result is returned as the
 * response body. The handlers share only the injected service and the logger, and no call depends
 * on another having run first.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.platform.service.BzYshjService;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Read-only statistics endpoints. Each handler logs its input and catches any service exception.
 * The exception is logged; most handlers rethrow it as an AppException, while the count handlers
 * return the empty map they started with, so there a failure gives an empty body, not an error status.
 */
@Controller
@RequestMapping("/api/v1/bzyshj")
public class BzYshjController {
    /**
     * One logger for all handlers. Each handler logs its input before checking any parameter, so
     * rejected requests also appear in the log.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BzYshjController.class);

    /**
     * All query logic lives in this service. The controller only maps request keys onto the
     * service's parameters.
     */
    @Autowired
    private BzYshjService bzYshjService;

    /**
     * 获取各办件类型的数量信息
     *
     * @param map 查询参数（sjwd、qhdm、kssj、jssj、sfsbj）
     */
    @RequestMapping(value = "/getBzYshjZtxx")
    @ResponseBody
    public Map<String, Object> getBzYshjZtxx(@RequestBody Map map) {
        LOGGER.info("入参：" + map);
        // Only sjwd and qhdm are checked here. A missing kssj or jssj makes toString throw inside
        // the try, which is logged and rethrown as an AppException.
        if (null != map.get("sjwd") && null != map.get("qhdm")) {
            // On success this placeholder is replaced by the service result. Every exception in
            // the try is rethrown, so the empty map itself is never returned.
            Map<String, Object> resultMap = new HashMap<>();
            try {
                String qhdm = map.get("qhdm") == null ? "" : map.get("qhdm").toString();
                // An absent sfsbj becomes "0" here, while getBzYshjBlsx turns it into "" or an
                // exception. For example, a body with sjwd, qhdm, kssj and jssj but no sfsbj sends
                // "0" to the service.
                String sfsbj = map.get("sfsbj") == null ? "0" : map.get("sfsbj").toString();
                // sjwd is only checked for presence and is never passed on. The service gets kssj,
                // jssj, qhdm and sfsbj in that order.
                resultMap = bzYshjService.getBzYshjZtxx(map.get("kssj").toString(), map.get("jssj").toString(), qhdm, sfsbj);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                // The caller sees only this fixed text. The original exception and its stack trace
                // are kept only in the error log.
                throw new AppException("查询失败");
            }
            return resultMap;
        } else {
            // This is thrown outside the try, before any service call.
            throw new AppException("请求参数错误");
        }

    }

    /**
     * 各业务类型的办理时限完成率
     * @param map
     */
    @RequestMapping(value = "/getBzYshjBlsx")
    @ResponseBody
    public List<Map<String, Object>> getBzYshjBlsx(@RequestBody Map map) {
        LOGGER.info("入参："+map);
        // Same presence check as getBzYshjZtxx. Again sjwd gates the call but is not forwarded.
        if (null != map.get("sjwd") && null != map.get("qhdm")) {
            List<Map<String, Object>> blsxMaps = new ArrayList<>();
            try {
                String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
                String sfsbj = "";
                // For qhdm "341600" the request's sfsbj is ignored and an empty string is passed.
                // Any other qhdm requires sfsbj, otherwise toString throws and an AppException is
                // thrown.
                if(StringUtils.equals(qhdm,"341600")){
                    sfsbj = "";
                }else{
                    sfsbj =  map.get("sfsbj").toString();
                }
                // kssj and jssj are read without null checks, so both are required even when the
                // qhdm branch above skips sfsbj.
                blsxMaps = bzYshjService.getBzYshjBlsx(map.get("kssj").toString(), map.get("jssj").toString(), qhdm,sfsbj);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                throw new AppException("查询失败");
            }
            return blsxMaps;
        } else {
            throw new AppException("请求参数错误");
        }
    }

    /**
     * 办件量统计
     */
    @RequestMapping(value = "/getBzBjltj")
    @ResponseBody
    public List<Map> getBzBjltj(@RequestBody Map map) {
        LOGGER.info("亳州办件量统计入参：" + map);
        // sjwd and sfsbj are required. Without them the call throws inside the try and an
        // AppException is thrown to the caller.
        List<Map> bjlMaps = new ArrayList<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Unlike the range handlers, this one sends sjwd in place of kssj and jssj. Only qhdm
            // may be omitted.
            bjlMaps = bzYshjService.getBzBjltjFromDjk(map.get("sjwd").toString(), qhdm,map.get("sfsbj").toString());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new AppException("查询失败");
        }
        return bjlMaps;
    }

    /**
     * 本月、同期办件量对比
     */
    @RequestMapping(value = "/getBzBjhjtj")
    @ResponseBody
    public List<Map> getBzBjhjtj(@RequestBody Map map) {
        LOGGER.info("入参：" + map);
        List<Map> bjlMaps = new ArrayList<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Same parameter shape as getBzBjltj. A missing sjwd or sfsbj fails inside the try and
            // ends in an AppException.
            bjlMaps = bzYshjService.getBzBjhjtj(map.get("sjwd").toString(), qhdm,map.get("sfsbj").toString());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new AppException("查询失败");
        }
        return bjlMaps;
    }

    /**
     * 当日发证量（证书）
     */
    @RequestMapping(value = "/getBzDrfzlZs")
    @ResponseBody
    public Map getBzDrfzlZs(@RequestBody Map map) {
        LOGGER.info("入参："+map);
        Map drfzlMap = new HashMap<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Only qhdm is read, so an empty body {} queries with qhdm "".
            drfzlMap = bzYshjService.getBzDrfzlZs(qhdm);
        } catch (Exception e) {
            // The exception is swallowed, and the method returns the empty HashMap created above,
            // which serialises as {}.
            LOGGER.error(e.getMessage(), e);
        }
        return drfzlMap;
    }
    /**
     * 当日发证量（证明）
     */
    @RequestMapping(value = "/getBzDrfzlZm")
    @ResponseBody
    public Map getBzDrfzlZm(@RequestBody Map map) {
        LOGGER.info("入参："+map);
        Map drfzlMap = new HashMap<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Same pattern as getBzDrfzlZs. Only qhdm is used, and failures yield {}.
            drfzlMap = bzYshjService.getBzDrfzlZm(qhdm);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return drfzlMap;
    }
    /**
     * 总发证量（证书）
     * @param map
     */
    @RequestMapping(value = "/getBzfzlZs")
    @ResponseBody
    public Map getBzfzlZs(@RequestBody Map map) {
        LOGGER.info("入参："+map);
        Map fzlMap = new HashMap<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            fzlMap = bzYshjService.getBzfzlZs(qhdm);
            // fzlMap is assigned before this log line runs. If the JSON conversion throws, the
            // catch logs it and the service result is still returned, not the empty map.
            LOGGER.info("总发证量（证书）出参："+ JSON.toJSONString(fzlMap));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return fzlMap;
    }
    /**
     * 总发证量（证明）
     * @param map
     */
    @RequestMapping(value = "/getBzfzlZm")
    @ResponseBody
    public Map getBzfzlZm(@RequestBody Map map) {
        LOGGER.info("入参："+map);
        Map fzlMap = new HashMap<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Only qhdm is read. An exception leaves the empty map as the response.
            fzlMap = bzYshjService.getBzfzlZm(qhdm);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return fzlMap;
    }

    /**
     * 企业办件审查
     */
    @RequestMapping(value = "/getBzQybjsc")
    @ResponseBody
    public List<Map<String,Object>> getBzQybjsc(@RequestBody Map map) {
        LOGGER.info("入参："+map);
        List<Map<String,Object>> qyList = new ArrayList<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Takes a kssj to jssj range and qhdm, but no sfsbj. Both dates are required.
            qyList = bzYshjService.getBzQybjsc(map.get("kssj").toString(), map.get("jssj").toString(), qhdm);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new AppException("查询失败");
        }
        return qyList;
    }

    /**
     * 获取查询量走势
     */
    @RequestMapping(value = "/getBzCxlqs")
    @ResponseBody
    public List<Map> getBzCxlqs(@RequestBody Map map) {
        LOGGER.info("亳州查询量趋势入参：" + map);
        List<Map> maps = new ArrayList<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // sjwd and sfsbj are required and forwarded with qhdm. A missing key ends in an
            // AppException.
            maps = bzYshjService.getBzCxlqsFromDjk(map.get("sjwd").toString(), qhdm,map.get("sfsbj").toString());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new AppException("查询失败");
        }
        return maps;
    }

    /**
     * 信息更新情况
     *
     * @param map
     */
    @RequestMapping(value = "/getBzXxgxqk")
    @ResponseBody
    public List<Map> getBzXxgxqk(@RequestBody Map map) {
        LOGGER.info("入参：" + map);
        List<Map> maps = new ArrayList<>();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Same parameter shape as getBzCxlqs: sjwd, qhdm and sfsbj.
            maps = bzYshjService.getBzXxgxqkFromDjk(map.get("sjwd").toString(), qhdm,map.get("sfsbj").toString());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new AppException("查询失败");
        }
        return maps;
    }

    /**
     * 涉访统计
     *
     * @param map
     */
    @RequestMapping(value = "/getBzSftj")
    @ResponseBody
    public Map getBzSftj(@RequestBody Map map) {
        LOGGER.info("入参：" + map);
        Map resultMap = new HashMap();
        try {
            String qhdm = map.get("qhdm")==null?"":map.get("qhdm").toString();
            // Unlike the other count-style handlers, this one returns a Map but rethrows on
            // failure instead of returning an empty map.
            resultMap = bzYshjService.getBzSftjFromDjk(map.get("sjwd").toString(), qhdm,map.get("sfsbj").toString());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new AppException("查询失败");
        }
        return resultMap;
    }
}
