/*
 * Exposes three service URLs to every view: before each handler in this controller or any subclass
 * runs, Spring calls setReq, which reads them from AppConfig into the fields and copies them onto
 * the request as attributes.
 */
package cn.syvatec.realestate.web.main;

import com.gtis.config.AppConfig;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;

@Controller
public class BaseController {
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected String fileCenterUrl;

    protected String dzzzEtlUrl;

    protected String certificateUrl;

    @ModelAttribute
    public void setReq(HttpServletRequest request) {
        fileCenterUrl = AppConfig.getFileCenterUrl();
        dzzzEtlUrl = AppConfig.getProperty("electronic-certificate-etl.url");
        certificateUrl = AppConfig.getProperty("realestate-e-certificate.url");
        //全局转发消息传入前端
        request.setAttribute("dzzzEtlUrl",dzzzEtlUrl);
        request.setAttribute("fileCenterUrl",fileCenterUrl);
        request.setAttribute("certificateUrl",certificateUrl);
    }
}
