/*
 * Fetches the full user list from the portal by posting to the configured portal.url plus
 * /getAllXtUser with a fixed parameter and the caller's cookies, then parsing the reply as a JSON
 * array of maps.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.service.RemoteService;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class RemoteServiceImpl implements RemoteService {
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteServiceImpl.class);


    @Override
    public List<Map> getAllXtUser(Cookie[] cookies) {
        String url = AppConfig.getProperty("portal.url");
        url += "/getAllXtUser";
        Map<String,String> paraMap = new HashMap<String, String>();
        paraMap.put("faker", "Uzi");
        String resultJson = "";
        try {
            resultJson = HttpClientUtil.sendHttpClient(url, paraMap, cookies);
        } catch (Exception ee) {
            LOGGER.error("RemoteServiceImpl.getAllXtUser.Exception!{}", ee);
        }
        return JSON.parseObject(resultJson, new TypeReference<List<Map>>() {
        });
    }
}
