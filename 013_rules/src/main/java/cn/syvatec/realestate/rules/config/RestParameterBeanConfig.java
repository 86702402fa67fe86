/*
 * Binds the properties under rules. into this bean through its setters when the context starts;
 * other beans read the values at run time.
 */
package cn.syvatec.realestate.rules.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 强制验证的设置（rules.*）：chooseFcdahOrFwbm 决定权籍房产档案号按 fcdah 还是 fwbm 查房屋；
 * templatePath 按验证类型（cf 查封、sd 锁定、yy 异议）给出不做该验证的登记小类，逗号分隔
 */
@Configuration
@ConfigurationProperties(prefix = "rules")
public class RestParameterBeanConfig {

    private String chooseFcdahOrFwbm;

    /**
     * Starts empty, so when templatePath is not configured, lookups return null rather than
     * failing.
     */
    private Map<String, String> templatePath = new HashMap<>();

    public String getChooseFcdahOrFwbm() {
        return chooseFcdahOrFwbm;
    }

    public void setChooseFcdahOrFwbm(String chooseFcdahOrFwbm) {
        this.chooseFcdahOrFwbm = chooseFcdahOrFwbm;
    }

    public Map<String, String> getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(Map<String, String> templatePath) {
        this.templatePath = templatePath;
    }

    /**
     * Returns the raw comma-separated text for a type such as cf, or null when that type is unset.
     * Splitting the text is left to callers.
     */
    public String getTemplatePathOfMapItem(String lx) {
        return templatePath.get(lx);
    }
}
