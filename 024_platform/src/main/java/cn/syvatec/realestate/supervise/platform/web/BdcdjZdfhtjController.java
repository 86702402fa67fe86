/*
 * Thin pass-through for the key-inspection statistics: both handlers forward kssj and jssj
 * unchanged to BdcdjZdfhtjService, and the controller applies no user or region filtering.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.BdcdjZdfhtjService;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 关键指标-重点核查情况统计
 */
@Controller
@RequestMapping("/gjzdxxfhqk")
public class BdcdjZdfhtjController {

    @Autowired
    private BdcdjZdfhtjService bdcdjZdfhtjService;

    /**
     * 获取重点核查信息数量统计列表数据
     * @param kssj, jssj
     * @return java.lang.Object
     */
    @ResponseBody
    @RequestMapping("/getQktjData")
    public Object getQktjData(String kssj,String jssj){
        // The service result is serialized as the JSON body without any wrapping.
        return  bdcdjZdfhtjService.getQktjData(kssj,jssj);
    }

    /**
     * 导出重点核查信息数量统计列表数据
     * @param kssj, jssj
     * @return void
     */
    @RequestMapping("/exportQktjData")
    public void exportQktjData(HttpServletResponse response,String kssj, String jssj){
        // Void with a response parameter, so Spring MVC renders no view and the service owns the
        // whole export output.
        bdcdjZdfhtjService.exportQktjData(response,kssj,jssj);
    }

}
