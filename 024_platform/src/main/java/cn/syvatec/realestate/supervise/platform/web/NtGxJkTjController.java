/*
 * Exposes six JSON endpoints under /ntgxjktj. Each one passes its request parameters, in the same
 * order, to NtGxJkTjService and returns whatever map or list the service builds as the response
 * body. The controller keeps no state, checks no input and catches nothing, so a parameter missing
 * from the request reaches the service as null and any runtime exception from the service
 * propagates to Spring.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.NtGxJkTjService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ntgxjktj")
public class NtGxJkTjController {

    @Autowired
    private NtGxJkTjService ntGxJkTjService;

    @ResponseBody
    @RequestMapping("/queryGxjkInfo")
    public Map<String, Object> queryGxjkInfo(String kssj, String jssj, String qxdm) {
        return ntGxJkTjService.queryGxjkInfo(kssj,jssj,qxdm);
    }

    @ResponseBody
    @RequestMapping("/queryLastWeekData")
    public Map<String, Object> queryLastWeekData(String qxdm) {
        return ntGxJkTjService.queryLastWeekData(qxdm);
    }

    @ResponseBody
    @RequestMapping("/queryBdcTableList")
    public List<String> queryBdcTableList(String databaseName) {
        return ntGxJkTjService.queryBdcTableList(databaseName);
    }
    
    @ResponseBody
    @RequestMapping("/queryBdcXzqList")
    public List<Map> queryBdcXzqList() {
        return ntGxJkTjService.queryBdcXzqList();
    }
    
    @ResponseBody
    @RequestMapping("/queryBdcTbsjbd")
    public List<Map<String, String>> queryBdcTbsjbd(String xzq, String databaseName, String tableName, String sfcy) {
        return ntGxJkTjService.queryBdcTbsjbd(xzq, databaseName, tableName,sfcy);
    }
    @ResponseBody
    @RequestMapping("/queryBdcXmTbsjbd")
    public List<Map<String, String>> queryBdcXmTbsjbd(String xzq, String kssj, String jssj) {
        return ntGxJkTjService.queryBdcXmTbsjbd(xzq, kssj, jssj);
    }
}
