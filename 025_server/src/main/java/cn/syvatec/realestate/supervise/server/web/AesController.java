/*
 * Renders the page mapped at /aes by reading the server.url setting and handing it to the view as
 * serverUrl.
 */
package cn.syvatec.realestate.supervise.server.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.aes.AESUtil;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/aes")
public class AesController {
    private static final Logger LOGGER = LoggerFactory.getLogger(AesController.class);

    @Autowired
    AESUtil aesUtil;

    @Autowired
    EntityMapper entityMapper;

    /**
     * 进入首页
     */
    @RequestMapping("")
    public String index(Model model) {
        LOGGER.info("进入首页");
        // Read on every request, so changes to the configured value show up without restarting
        // this controller.
        String serverUrl = AppConfig.getProperty("server.url");
        model.addAttribute("serverUrl", serverUrl);
        LOGGER.info("结束首页");
        // With @Controller this string is a view name resolved by the view resolver, not a
        // response body or redirect.
        return "/join/jm";
    }
}
