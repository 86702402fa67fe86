/*
 * Serves registration business-volume statistics under /ywzhtj, filtered by year and quarter.
 * getYwtjData returns the service result as the JSON body, and export has the service write the
 * same statistics into the response as Excel.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.DjywtjService;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description:登记业务量统计
 */
@Controller
@RequestMapping("/ywzhtj")
public class DjywtjController extends QueryBaseController {

    @Autowired
    private DjywtjService djywtjService;


    /**
     * 获取年度统计结果
     */
    @ResponseBody
    @RequestMapping("/getYwtjData")
    public Object getYwtjData(String year, String quarter) {
        return djywtjService.getYwtjData(year, quarter);
    }
    /**
     * 年度统计结果导出Excel
     * @param response
     * @param year
     * @param quarter
     */
    @RequestMapping("/export")
    public void export(HttpServletResponse response,String year, String quarter) {
        // The method returns void, so the service alone produces the download body.
        djywtjService.export(response,year,quarter);
    }
}
