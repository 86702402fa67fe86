package cn.syvatec.realestate.supervise.service.impl;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtGroup;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单点登录客户端：向门户（设置 portal.url）核对登录令牌、资源权限，查询区划和用户组。
 * Each lookup is a form POST to portal.url + "/" + the method name, answered with JSON: validUser
 * (token) gives the user, validResource (user, token, url) "true" or "false", getXzqhOne (qhdm) one
 * region, getXzqhNext (qhdm) the regions under it, getCurruserRegion / getCurruserGroup (userId) the
 * user's regions and groups, getRegion (param, a JSON query) the regions it selects. When the portal
 * cannot be reached or answers nothing, a user or region lookup gives null and a list lookup an empty
 * list.
 */
public class SecuritySSOHandleServiceImpl implements SecuritySSOHandleService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SecuritySSOHandleServiceImpl.class);

    @Override
    public UserAuthDTO validUser(String token) {
        if (StringUtils.isBlank(token)) {
            return null;
        }
        return one("validUser", param("token", token), UserAuthDTO.class);
    }

    @Override
    public boolean validResource(String user, String token, String url) {
        Map<String, String> param = param("user", user);
        param.put("token", token);
        param.put("url", url);
        return StringUtils.equalsIgnoreCase(StringUtils.trim(call("validResource", param)), "true");
    }

    @Override
    public XtRegion getXzqhOne(String dm) {
        return StringUtils.isBlank(dm) ? null : one("getXzqhOne", param("qhdm", dm), XtRegion.class);
    }

    @Override
    public List<XtRegion> getXzqhNext(String dm) {
        return list("getXzqhNext", param("qhdm", dm), XtRegion.class);
    }

    @Override
    public List<XtRegion> getCurruserRegion(String user) {
        return list("getCurruserRegion", param("userId", user), XtRegion.class);
    }

    @Override
    public List<XtGroup> getCurruserGroup(String user) {
        return list("getCurruserGroup", param("userId", user), XtGroup.class);
    }

    /**
     * query is a JSON object such as {"userid":"u1","fdm":"320100","orderByQhdmFdmAsc":"true"}.
     */
    @Override
    public List<XtRegion> getRegion(String query) {
        return list("getRegion", param("param", query), XtRegion.class);
    }

    private static Map<String, String> param(String key, String value) {
        Map<String, String> param = new HashMap<>();
        param.put(key, value);
        return param;
    }

    private static <T> T one(String method, Map<String, String> param, Class<T> type) {
        String json = call(method, param);
        return StringUtils.isBlank(json) ? null : JSON.parseObject(json, type);
    }

    private static <T> List<T> list(String method, Map<String, String> param, Class<T> type) {
        String json = call(method, param);
        if (StringUtils.isBlank(json)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, type);
    }

    private static String call(String method, Map<String, String> param) {
        String portalUrl = AppConfig.getProperty("portal.url");
        if (StringUtils.isBlank(portalUrl)) {
            LOGGER.error("portal.url 未设置，无法调用门户 {}", method);
            return null;
        }
        try {
            return HttpClientUtil.sendHttpClient(StringUtils.removeEnd(portalUrl, "/") + "/" + method, param);
        } catch (IOException e) {
            LOGGER.error("调用门户 {} 失败: {}", method, e.getMessage());
            return null;
        }
    }
}
