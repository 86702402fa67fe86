/*
 * Redirects the logged-in user to configured external pages. external builds its target from
 * free.password.login.url by putting the current username after "username=". comfirmRight goes to
 * comfirm.right.url, or to default.loginPage when that is blank.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/jump")
public class JumpSystemController extends BaseController {
    private static final Logger LOGGER = LoggerFactory.getLogger(JumpSystemController.class);
    private static final String PARAM_USERNAME = "username=";

    @RequestMapping("external")
    @ResponseBody
    public void external(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String loginUrl = AppConfig.getProperty("free.password.login.url");
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String redirectUrl = "";
        if(userAuthDTO != null){
            LOGGER.info("loginUrl:{},username:{}",loginUrl,userAuthDTO.getUsername());
            // The URL is split on "username=", and the name is placed after the first piece. For
            // example, "a?username=&b=1" splits into ["a?", "&b=1"] and becomes
            // "a?username=bob&b=1". A setting ending in "username=" splits into ["a?"] alone and
            // gives "a?username=bob".
            if(StringUtils.isNotBlank(loginUrl)&& StringUtils.contains(loginUrl,PARAM_USERNAME)){
                List<String> urlList = Arrays.asList(StringUtils.splitByWholeSeparator(loginUrl,PARAM_USERNAME));
                if (CollectionUtils.isNotEmpty(urlList)) {
                    for (int i = 0; i < urlList.size(); i++) {
                        String url = urlList.get(i);
                        if(i == 0){
                            redirectUrl = redirectUrl+url+PARAM_USERNAME+userAuthDTO.getUsername();
                        }else{
                            redirectUrl = redirectUrl+url;
                        }
                    }
                }
            }
        }
        // With no current user, a blank setting, or a setting without "username=", redirectUrl
        // stays empty and the response is left without a redirect.
        if(StringUtils.isNotBlank(redirectUrl)){
            response.sendRedirect(redirectUrl);
        }
    }

    @RequestMapping("comfirmRight")
    @ResponseBody
    public void checkQl(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Unlike external, this always redirects, falling back to default.loginPage when
        // comfirm.right.url is blank.
        String loginUrl = AppConfig.getProperty("comfirm.right.url");
        if(StringUtils.isNotBlank(loginUrl)){
            response.sendRedirect(loginUrl);
        }else {
            response.sendRedirect(AppConfig.getProperty("default.loginPage"));
        }
    }


}
