/*
 * Serves the swagger/index view at /api/index and passes the configured exchange.url property to
 * the page as exchangeUrl.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import com.gtis.config.AppConfig;
import com.mangofactory.swagger.annotations.ApiIgnore;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@ApiIgnore
@RequestMapping("/api")
public class ApiController {

    @RequestMapping("/index")
    public String test1(Model model) {
        model.addAttribute("exchangeUrl", AppConfig.getProperty("exchange.url"));
        return "swagger/index";
    }


}
