/*
 * Renders a FreeMarker template, looked up by name in the Spring-configured FreeMarker
 * configuration, with the given model map, and returns the output as one string.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.certificate.service.FreeMarkConfigService;

import freemarker.template.Template;

import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

@Service
public class FreeMarkConfigServiceImpl implements FreeMarkConfigService {
    private Logger logger = Logger.getLogger(getClass());

    @Autowired
    private FreeMarkerConfigurer freemarkerConfig ;

    @Override
    public String getFtlJsonData(Map<String, Object> context, String tblName) {
        String xmlBody;
        try {
            // tblName is resolved by the configuration's template loader. A missing template, like
            // any rendering error, is logged and rethrown as AppException, so callers get either
            // the full text or an exception.
            Template tpl = freemarkerConfig.getConfiguration().getTemplate(tblName);
            xmlBody = FreeMarkerTemplateUtils.processTemplateIntoString(tpl, context);
        } catch (Exception e) {
            logger.info(e);
            logger.error("msg", e);
            throw new AppException(e);
        }
        return xmlBody;
    }

}
