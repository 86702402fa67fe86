/*
 * Thin pass-through for the entry-quality evaluation data: both handlers forward kssj and jssj
 * unchanged to BdcdjzlJrpjService, and the controller applies no user or region filtering.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.BdcdjzlJrpjService;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 关键指标-录入品质
 */
@Controller
@RequestMapping("/bdcdjzlsj")
public class BdcdjzlJrpjController {

    @Autowired
    private BdcdjzlJrpjService bdcdjzlJrpjService;

    /**
     * 获取录入评价数据列表
     * @param kssj, jssj
     * @return java.lang.Object
     */
    @ResponseBody
    @RequestMapping("/getTableData")
    public Object getTableData(String kssj,String jssj){
        // The service result is serialized as the JSON body without any wrapping.
        return  bdcdjzlJrpjService.getTableData(kssj,jssj);
    }

    /**
     * 导出录入评价数据信息数量统计列表数据
     * @param kssj, jssj
     * @return void
     */
    @RequestMapping("/exportTableData")
    public void exportTableData(HttpServletResponse response,String kssj, String jssj){
        // Void with a response parameter, so Spring MVC renders no view and the service owns the
        // whole export output.
        bdcdjzlJrpjService.exportTableData(response,kssj,jssj);
    }

}
