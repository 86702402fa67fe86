/*
 * Renders the monitoring configuration page by returning the fixed view /320700/monitor/config;
 * nothing is added to the model.
 */
package cn.syvatec.realestate.supervise.platform.web;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 监控配置控制器
 **/
@Controller
@RequestMapping("/monitor")
public class MonitorController extends QueryBaseController {

    @RequestMapping("/config")
    public String getConfig(Model model) {
        return "/320700/monitor/config";
    }
}
