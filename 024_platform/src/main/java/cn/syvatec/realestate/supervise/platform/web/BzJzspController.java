/*
 * Returns statistics from BzJzspService for a time dimension and a district code read from a JSON
 * request body.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.platform.service.BzJzspService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/bzjzsp")
public class BzJzspController extends QueryBaseController{


    private static final Logger LOGGER = LoggerFactory.getLogger(BzJzspController.class);

    @Autowired
    private BzJzspService BzJzspService;

    @RequestMapping("/getBzJzsp")
    @ResponseBody
    public Map getBzJzsp(@RequestBody Map map){
        // Both the sjwd and qhdm keys are required, and any non-null values are passed as their
        // toString text. A missing key throws AppException rather than returning a map.
        if(null != map.get("sjwd") && null != map.get("qhdm")){
            return BzJzspService.getBzJzsp(map.get("sjwd").toString(),map.get("qhdm").toString());
        }else {
            throw new AppException("请求参数错误");
        }
    }

}
