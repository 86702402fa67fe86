/*
 * Exposes one JSON endpoint that takes no request parameters and returns the map built by
 * QsfxService.getQsfxTjData unchanged.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.decision.service.QsfxService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/qsfx")
public class QsfxController {
    @Autowired
    private QsfxService qsfxService;




    @RequestMapping("getQsfxTjData")
    @ResponseBody
    public Map<String, Object> getQsfxTjData() {
        return qsfxService.getQsfxTjData();
    }

}
