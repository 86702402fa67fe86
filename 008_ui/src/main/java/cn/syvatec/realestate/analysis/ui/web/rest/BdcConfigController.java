/*
 * REST endpoints under /config that give front-end pages their runtime settings. These are the
 * OAuth client values and token URL read from properties, the analysis port fetched from a Feign
 * service, and the two HTML URL maps from ServiceUrlConfig. A URL looked up by name through
 * PropertiesUtils is also available. Each endpoint returns a map that is serialized as JSON.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.analysis.ui.config.ServiceUrlConfig;
import cn.syvatec.realestate.analysis.ui.config.UrlConfig;
import cn.syvatec.realestate.analysis.ui.util.PropertiesUtils;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcConfigFeignService;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/config")
public class BdcConfigController {
    @Value("${security.oauth2.client.client-id}")
    private String clientId;

    @Value("${security.oauth2.client.client-secret}")
    private String clientSecret;

    @Value("${app.oauth}")
    private String oauthUrl;

    @Autowired
    private ServiceUrlConfig serviceUrlConfig;
    @Autowired
    private BdcConfigFeignService bdcConfigFeignService;

    private static final Logger logger = LoggerFactory.getLogger(UrlConfig.class);

    @GetMapping(value = "/security/param", produces = "application/json")
    public Object getSecurityParam() {
        Map<String, String> param = Maps.newHashMap();
        // All three values must be non-blank; otherwise an empty map is returned. For example,
        // oauthUrl "auth" becomes "auth/oauth/token?grant_type=client_credentials".
        if (StringUtils.isNoneBlank(clientId, clientSecret, oauthUrl)) {
            // The slash is appended to the field itself, so later calls find the URL already
            // ending in "/" and leave it unchanged.
            if (!oauthUrl.endsWith("/")) {
                oauthUrl = oauthUrl + "/";
            }
            param.put("clientId", clientId);
            param.put("clientSecret", clientSecret);
            param.put("oauthUrl", oauthUrl + "oauth/token?grant_type=client_credentials");
        }
        return param;
    }

    @GetMapping("/port")
    public Object getServicePort() {
        Map<String, String> portMap = new HashMap<>();
        Maps.newHashMap();
        // The port is fetched from the remote config service on every request; nothing is cached
        // here.
        portMap.put("ANALYSIS_PORT", bdcConfigFeignService.getAnalysisPort());
        return portMap;
    }

    @GetMapping("/url/qllx")
    public Map<String, String> getServiceUrl() {
        if (serviceUrlConfig != null) {
            // Returns the bound map itself, so the response holds whatever qllx entries the
            // service properties supplied, or {} when there are none.
            return serviceUrlConfig.getQllxHtmlMap();
        }
        return null;
    }

    @GetMapping("/url/lpb")
    public Map<String, String> getLpbViewUrl() {
        if (serviceUrlConfig != null) {
            return serviceUrlConfig.getLpbHtmlMap();
        }
        return null;
    }

    /**
     * @param urlLx 访问路径配置项名称
     * @return 访问路径
     * @description 获取访问路径
     */
    @GetMapping("/url")
    public Map<String, Object> getUrl(String urlLx) {
        //访问路径
        String url = null;
        //提示信息
        String msg = "success";
        Map resultMap = new HashMap<String, Object>();
        try {
            // Any exception from the lookup, such as an uninjected UrlConfig or a null entry
            // value, is logged and turns msg into the failure text.
            url = PropertiesUtils.getUrl(urlLx);
        } catch (Exception e) {
            msg = "获取访问路径失败";
            logger.error(msg + "，原因：{}", e.getMessage());
        }

        // A blank or null url overrides msg whatever its earlier value. For example, an unknown
        // urlLx gives url null with the missing-configuration message.
        if (StringUtils.isBlank(url)) {
            msg = "访问路径缺失，请检查配置";
        }
        resultMap.put("url", url);
        resultMap.put("msg", msg);

        return resultMap;
    }

}
