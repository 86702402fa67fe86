/*
 * Exposes three GET endpoints under /api/v1/screen that pass straight through to
 * ConsistencyScreenService. One returns the region list; the other two return the screen summary
 * and the consistency table for the region code xzqdm. xzqdm is forwarded as received, so it is
 * null when the request omits it.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.ConsistencyScreenService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/screen")
public class ConsistencyScreenController {
    @Autowired
    private ConsistencyScreenService consistencyScreenService;

    @ResponseBody
    @GetMapping("/getXtRegion")
    public List<Map> getXtRegion(){
        return consistencyScreenService.getXtRegion();
    }

    @ResponseBody
    @GetMapping("/getScreenData")
    public Map<String, Object> getScreenData(String xzqdm){
        return consistencyScreenService.getScreenData(xzqdm);
    }

    @ResponseBody
    @GetMapping("/getConsistencyTableData")
    public List<Map<String,Object>> getConsistencyTableData(String xzqdm){
        return consistencyScreenService.getConsistencyTableData(xzqdm);
    }

}
