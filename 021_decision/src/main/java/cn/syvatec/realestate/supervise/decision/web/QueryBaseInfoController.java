/*
 * Adds the configured portal URL to the model of every request handled by this controller or a
 * subclass. It also holds the configured region code, which subclasses use as a default filter.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.common.BaseInfoController;

import com.gtis.config.AppConfig;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;

/**
 * Description:不动产信息
 *
 */
@Controller
public class QueryBaseInfoController extends BaseInfoController {
    /**
     * Both values are read once, when the class is initialised.
     */
    public static final String portalUrl = AppConfig.getProperty("portal.url");
    public static final String regionQhdm = AppConfig.getProperty("region.qhdm");
    @ModelAttribute
    private void initModel(Model model) {
        model.addAttribute("portalUrl",portalUrl);
    }
}
