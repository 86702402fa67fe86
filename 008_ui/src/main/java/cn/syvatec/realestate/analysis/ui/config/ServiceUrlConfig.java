/*
 * Binds three string-to-string maps from the configuration properties under the "service" prefix
 * into one Spring component. Other beans read them through the getters, and BdcConfigController
 * returns the two HTML maps to clients as they are.
 */
package cn.syvatec.realestate.analysis.ui.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "service")
public class ServiceUrlConfig {

    //本机服务链接
    private Map<String, String> serviceUrlMap = new HashMap<String, String>();

    /**
     * Each map starts out as an empty HashMap. When no matching properties are bound, the getters
     * return an empty map rather than null.
     */
    private Map<String, String> qllxHtmlMap = new HashMap<String, String>();
    private Map<String, String> lpbHtmlMap = new HashMap<String, String>();

    public Map<String, String> getServiceUrlMap() {
        return serviceUrlMap;
    }

    public void setServiceUrlMap(Map<String, String> serviceUrlMap) {
        this.serviceUrlMap = serviceUrlMap;
    }

    public Map<String, String> getQllxHtmlMap() {
        return qllxHtmlMap;
    }

    public void setQllxHtmlMap(Map<String, String> qllxHtmlMap) {
        this.qllxHtmlMap = qllxHtmlMap;
    }

    public Map<String, String> getLpbHtmlMap() {
        return lpbHtmlMap;
    }

    public void setLpbHtmlMap(Map<String, String> lpbHtmlMap) {
        this.lpbHtmlMap = lpbHtmlMap;
    }
}
