/*
 * Supplies default answers for the three ExcuteService methods (checkInfos false, excute null,
 * parseJson returns its argument unchanged) plus getToken, which posts client credentials to the
 * configured token address and returns the access_token field of the reply. getToken reads its
 * settings through AppConfig on every call, so a setting changed at run time applies to the next
 * call.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 大数据平台（政务）接口的基类：取 Bearer token，其余由各接口实现。
 */
public class DefaultBigDataPlatformServiceImpl implements ExcuteService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultBigDataPlatformServiceImpl.class);

    @Override
    public boolean checkInfos(GxReqData reqData) {
        return false;
    }

    @Override
    public Object excute(GxReqData reqData) {
        return null;
    }

    @Override
    public Object parseJson(Object json) {
        return json;
    }

    /**
     * 以 zw.client.id / zw.client.secret 向 zw.token.url 取 access_token；失败时为 null
     */
    public String getToken() {
        Map<String, String> param = new HashMap<>();
        param.put("client_id", AppConfig.getProperty("zw.client.id"));
        param.put("client_secret", AppConfig.getProperty("zw.client.secret"));
        try {
            // The zw.connect.time setting goes in as the first argument of sendHttpClientJson; a
            // blank or whitespace-only reply yields null without any parse attempt.
            String result = HttpClientUtil.sendHttpClientJson(AppConfig.getProperty("zw.connect.time"),
                    AppConfig.getProperty("zw.token.url"), param);
            if (StringUtils.isBlank(result)) {
                return null;
            }
            // A reply that is not a JSON object makes parseObject throw a RuntimeException, which
            // the catch below turns into null; a JSON object without access_token also yields
            // null.
            JSONObject json = JSON.parseObject(result);
            return json.getString("access_token");
        } catch (IOException | RuntimeException e) {
            LOGGER.error("DefaultBigDataPlatformServiceImpl.getToken !{}", e);
            return null;
        }
    }
}
