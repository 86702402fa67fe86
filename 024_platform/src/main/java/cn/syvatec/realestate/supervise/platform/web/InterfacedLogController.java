/*
 * Serves the interface monitoring log page, the list of log types and the log query. The type list
 * is built from every LogTypeEnum constant, in declaration order, as dm/mc pairs. The query passes
 * its time range, log type and business key unchanged to the service.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.model.LogTypeEnum;
import cn.syvatec.realestate.supervise.platform.service.InterfacedLogService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 接口监控日志记录
 *
 */
@RequestMapping("/interfaced/log")
@Controller
public class InterfacedLogController extends QueryBaseController {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryBaseController.class);
    @Autowired
    private InterfacedLogService interfacedLogService;

    @RequestMapping("/index")
    public String index() {
        // Only the view name is returned; no model attributes are added here.
        return "query/interfacedLog";
    }

    @RequestMapping(value = "/getLogType", method = RequestMethod.POST)
    @ResponseBody
    public Object getLogType() {
        // A new map is made for each constant, so the entries stay separate. The list always holds
        // exactly one entry per LogTypeEnum constant.
        List<Map<String, String>> resultList = new ArrayList<>();
        for (LogTypeEnum logTypeEnum : LogTypeEnum.values()) {
            Map<String, String> map = new HashMap<>();
            // The dm key carries the log type code and the mc key carries its description.
            map.put("dm", logTypeEnum.getLogType());
            map.put("mc", logTypeEnum.getDescription());
            resultList.add(map);
        }
        return resultList;
    }

    @RequestMapping(value = "/getData", method = RequestMethod.POST)
    @ResponseBody
    public Object getData(String kssj, String jssj, String logType, String businessKey) {
        // Any service exception is logged with its stack trace and rethrown, so the caller can
        // tell a failed query from one with no matches.
        try {
            // All four filters are passed through as received, including null or empty ones. Any
            // filtering on them happens inside the service.
            return interfacedLogService.getData(kssj, jssj, logType, businessKey);
        } catch (Exception e) {
            LOGGER.error("接口包日志记录查询异常 error->{}", e.toString(), e);
            throw new RuntimeException("接口包日志记录查询异常", e);
        }
    }
}
