/*
 * Exposes two endpoints under /tjyw that forward a start time and an end time string unchanged to
 * TjYwblsjService: /blsj returns the service's result as the response body, while /export returns
 * nothing and passes the servlet response to the service to write.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.TjYwblsjService;


import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/tjyw")
public class TjYwblsjController extends QueryBaseController {
    @Autowired
    private TjYwblsjService tjYwblsjService;

    @RequestMapping("/blsj")
    @ResponseBody
    public Object tjBlsj(String kssj,String jssj){
        return tjYwblsjService.tjBlsj(kssj, jssj);
    }

    @RequestMapping("/export")
    public void export(HttpServletResponse response,String kssj,String jssj){
        tjYwblsjService.export(response,kssj,jssj);
    }
}
