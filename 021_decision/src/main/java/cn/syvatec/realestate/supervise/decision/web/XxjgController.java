/*
 * Exposes monitoring lists under /xxjg for servers, network terminals, terminals, databases,
 * interfaces and rac data, each handler passing straight through to the injected service. Only
 * getJkxxByName and getSjkxx take a request value; the other handlers have no parameters and
 * return whatever the service produces. The controller builds no data itself apart from one filter
 * map.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.decision.service.XxjgService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 信息监管后台
 */
@Controller
@RequestMapping("/xxjg")
public class XxjgController {

    @Autowired
    XxjgService xxjgservice;

    /**
     * 获取服务器监控信息
     * @return
     */
    @RequestMapping(value = "getFwqjk")
    @ResponseBody
    public List<Map<String,Object>> getFwqjkxx(){
        return xxjgservice.getFwqjkxx();
    }

    /**
     * 获取网络终端监控信息
     * @return
     */
    @RequestMapping(value = "getWlzdjk")
    @ResponseBody
    public List<Map<String,Object>> getWlzdjk(){
        return xxjgservice.getWlzdjk();
    }

    /**
     * 获取终端监控信息
     * @return
     */
    @RequestMapping(value = "getZdjkxx")
    @ResponseBody
    public List<Map<String, Object>> getZdjkxx() {
        return xxjgservice.getZdjkxx();
    }

    /**
     * 获取数据库监控信息
     * @return
     */
    @RequestMapping(value = "getSjkjkxx")
    @ResponseBody

    public List<Map<String, Object>> getSjkjkxx() {
        return xxjgservice.getSjkjkxx();
    }
    /**
     * 获取接口监控信息
     * @return
     */
    @RequestMapping(value = "getJkjkxx")
    @ResponseBody
    public List<Map<String, Object>> getJkjkxx(){
        return xxjgservice.getJkjkxx();
    }
    /**
     * 根据接口名获取信息
     * @return
     */

    @RequestMapping(value="getJkxxByName")
    @ResponseBody
    public List<Map<String, Object>> getJkxxByName(String jkmc) {
        // jkmc is added only when it is not blank, so a missing or blank name sends the service an
        // empty map with no jkmc key.
        Map<String,String> map=new HashMap<>(5);
        if(StringUtils.isNotBlank(jkmc)){
            map.put("jkmc",jkmc);
        }
        return xxjgservice.getJkxxByName(map);
    }

    /**
     * 获取rac信息
     * @return
     */
    @RequestMapping(value="getRac")
    @ResponseBody
    public List<Map<String,String>> getRac(){
        return xxjgservice.getRac();
    }


    /**
     * 根据id获取数据库信息
     * @return
     */
    @RequestMapping(value = "getSjkxx")
    @ResponseBody
    public List<Map<String, String>> getSjkxx(String id){
        // The id is passed on as received, and it is null when the request leaves the parameter
        // out, since Spring binds an absent String parameter to null.
        return xxjgservice.getSjkxx(id);
    }

}
