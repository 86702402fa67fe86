/*
 * Serves statistics from the comparison detail store under /qlbdtj, by region code as JSON or as a
 * spreadsheet export with a fixed title, both through QlbdtjService. It inherits the model
 * attributes and region helpers of QueryBaseController.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.QlbdtjService;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/qlbdtj")
public class QlbdtjController extends QueryBaseController {

    @Autowired
    private QlbdtjService qlbdtjService;

    /**
     * 根据行政区代码返回统计数据
     *
     * @return
     */
    @ResponseBody
    @GetMapping("/show")
    public List<Map<String, Object>> showTableData(String xzqdm) {
        // xzqdm is passed through unchecked; a missing parameter reaches the service as null.
        return qlbdtjService.showTableData(xzqdm);
    }

    //导出Excel文件的方法
    @RequestMapping("/export")
    public void exportExcel(HttpServletResponse response, HttpServletRequest request) {
        // Fixed title passed to the service and repeated as the operation-log description.
        String name = "全量比对明细库数据统计";
        try {
            qlbdtjService.exportExcel(response, name);
            // Runs only after the export returns without an IOException, so a failed export leaves
            // no operation-log entry.
            OperationalLogUtil.log(request, "1", "全量比对明细库数据统计", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }

    }
}
