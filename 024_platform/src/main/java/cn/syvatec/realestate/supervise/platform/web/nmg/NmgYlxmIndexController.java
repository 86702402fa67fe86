/*
 * Serves the two index pages of the legacy-project area by returning view names only. Neither
 * method puts anything into its Model argument.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 内蒙古遗留项目首页
 */
@Controller
@RequestMapping("/nmgYlxm")
public class NmgYlxmIndexController extends QueryBaseController {

    @RequestMapping(value = "/index")
    public String index(Model model) {
        return "/query/nm/nmgYlxmIndex";
    }

    @RequestMapping(value = "/index2")
    public String index2(Model model) {
        return "/query/nm/nmgYlxmIndex_2";
    }
}
