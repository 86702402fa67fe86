/*
 * Serves table data under /ptjrjcfk for a kssj and jssj pair, either as a JSON body or as an
 * export, and hands both to PtjrjcfkService. Neither method checks or defaults its parameters, so
 * absent ones reach the service as null.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.PtjrjcfkService;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ptjrjcfk")
public class PtjrjcfkController {

    @Autowired
    private PtjrjcfkService ptjrjcfkService;

    /**
     * 获取表格数据
     * @return
     */
    @ResponseBody
    @RequestMapping("/getTableData")
    public Object getTableData(String kssj, String jssj){
        return ptjrjcfkService.getTableData(kssj, jssj);
    }

    /**
     * 导出表格数据
     * @param response
     * @Param kssj
     * @Param jssj
     */
    @RequestMapping("/exportTableData")
    public void exportTableData(HttpServletResponse response, String kssj, String jssj){
        // Returns void without @ResponseBody, so the service must write the whole export into the
        // response itself.
        ptjrjcfkService.exportTableData(response, kssj, jssj);
    }

}
