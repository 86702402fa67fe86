/*
 * Binds print.template-path.* properties into a map from certificate type to template address.
 * getTemplatePathOfMapItem looks up one type and returns null when that type is not configured.
 */
package cn.syvatec.realestate.certificate.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 证书打印模板：print.template-path.&lt;证书类型&gt;=模板地址
 */
@Component
@ConfigurationProperties(prefix = "print")
public class PropsConfig {

    private Map<String, String> templatePath = new HashMap<>();

    public Map<String, String> getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(Map<String, String> templatePath) {
        this.templatePath = templatePath;
    }

    public String getTemplatePathOfMapItem(String zslx) {
        return templatePath.get(zslx);
    }
}
