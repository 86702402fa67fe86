/*
 * Serves the registration-type statistics under /api/v1/djlxtj. One endpoint returns the
 * statistics table as JSON for a start and end time range, and the other streams the same table as
 * an Excel file. Both pass kssj and jssj unchanged to DjlxTjService.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.DjlxTjService;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description:登记类型统计
 */
@Controller
@RequestMapping("/api/v1/djlxtj")
public class DjlxTjController {

    @Autowired
    DjlxTjService djlxTjService;
    /**
     * 获取登记类型统计结果
     */
    @ResponseBody
    @RequestMapping("/getDjlxTjTableData")
    public Map<String, Object> getBwxzTjTableData(String kssj, String jssj) {
        return djlxTjService.getDjlxTjTableData(kssj, jssj);
    }

    /**
     * @Description 登记类型统计结果导出Excel
     * @params response:响应
     * @return void
     */
    @RequestMapping("/exportDjlxTjTableData")
    public void exportBwxzTjTableData(HttpServletResponse response, String kssj, String jssj) {
        // No view is returned, because the service writes the Excel download straight into the
        // response.
        djlxTjService.exportDjlxTjTableData(response,kssj,jssj);
    }
}
