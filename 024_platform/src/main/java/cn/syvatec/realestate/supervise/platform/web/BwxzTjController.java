/*
 * Exposes write-off statistics for a start and end time, both as JSON rows and as an export
 * written to the response. Both calls pass kssj and jssj straight to BwxzTjService.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.BwxzTjService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/bwxztj")
public class BwxzTjController {
    @Autowired
    BwxzTjService bwxzTjService;

    @ResponseBody
    @RequestMapping("/getBwxzTjTableData")
    public List<Map<String, Object>> getBwxzTjTableData(String kssj, String jssj) {
        return bwxzTjService.getBwxzTjTableData(kssj, jssj);
    }

    @RequestMapping("/exportBwxzTjTableData")
    public void exportBwxzTjTableData(HttpServletResponse response,String kssj, String jssj) {
        // The service writes the export into the response itself, so this method returns nothing.
        bwxzTjService.exportBwxzTjTableData(response, kssj, jssj);
    }
}
