/*
 * Serves statistics data under /qssjtj, either as JSON with no parameters or as an export filtered
 * by zslx. Both calls go straight to QssjtjService, which must write the export into the response
 * itself.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.QssjtjService;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 全省数据统计
 */
@Controller
@RequestMapping("/qssjtj")
public class QssjtjController {

    @Autowired
    private QssjtjService qssjtjService;

    /**
     * 获取全省数据统计数据
     * @return
     */
    @ResponseBody
    @RequestMapping("/getTableData")
    public Object getTableData(){
        return qssjtjService.getTableData();
    }

    /**
     * 导出表格数据
     * @param response
     * @Param zslx
     */
    @RequestMapping("/exportTableData")
    public void exportTableData(HttpServletResponse response, String zslx){
        // zslx is passed through as received and is null when the request omits it.
        qssjtjService.exportTableData(response, zslx);
    }

}
