/*
 * Serves one page: a request to /aes/index logs its entry and returns the view name /yw/jm for the
 * view resolver to render, putting nothing into the model.
 */
package cn.syvatec.realestate.supervise.decision.web;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * AES 加密页面
 */

@Controller
@RequestMapping("/aes")
public class AesController {
    private static final Logger LOGGER = LoggerFactory.getLogger(AesController.class);

    ApplicationContext applicationContext;

    @RequestMapping("/index")
    public String index(Model model) {
        LOGGER.info("进入首页");
        return "/yw/jm";
    }

}
