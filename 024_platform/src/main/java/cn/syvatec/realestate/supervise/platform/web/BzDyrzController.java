/*
 * Returns the main mortgagee statistics from BzDyrzService for a time dimension and a district
 * code, both read from a JSON request body.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.platform.service.BzDyrzService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/bzdyrz")
public class BzDyrzController extends QueryBaseController {


    private static final Logger LOGGER = LoggerFactory.getLogger(BzDyrzController.class);

    @Autowired
    private BzDyrzService bzDyrzService;

    @RequestMapping("/getBzDyrzZydyr")
    @ResponseBody
    public Map getBzDyrzZydyr(@RequestBody Map map) {
        // Both sjwd and qhdm must be present, and their toString values go to the service. A
        // missing key throws AppException with a parameter error message instead of returning a
        // result map.
        if (null != map.get("sjwd") && null != map.get("qhdm")) {
            return bzDyrzService.getBzDyrzZydyr(map.get("sjwd").toString(), map.get("qhdm").toString());
        } else {
            throw new AppException("请求参数错误");
        }
    }

}
