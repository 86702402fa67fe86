/*
 * Helper for page templates: formats a throwable's stack trace through ExUtils and reads
 * configuration values from AppConfig by key.
 */
package cn.syvatec.realestate.core.support.web;

import cn.syvatec.realestate.util.ExUtils;

import com.gtis.config.AppConfig;

public class FreeMarkerContext {
    public String getEx(Throwable e) {
        return ExUtils.buildStackTrace(e);
    }

    public String getEnv(String key) {
        return AppConfig.getProperty(key);
    }
}
