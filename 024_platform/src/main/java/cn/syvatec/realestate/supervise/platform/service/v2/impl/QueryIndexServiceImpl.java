/*
 * Sends a paged index query to a configured sharding server over HTTP and maps the JSON reply back
 * to a response object.
 */
package cn.syvatec.realestate.supervise.platform.service.v2.impl;

import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexReq;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexResp;
import cn.syvatec.realestate.supervise.platform.service.v2.QueryIndexService;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class QueryIndexServiceImpl implements QueryIndexService {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Value("${sharding.server.url}")
    private String url;

    @Override
    public QueryIndexResp queryIndexByPage(QueryIndexReq queryIndexReq) {
        String resp = "";
        try {
            // A JSON round trip turns the request into a Map, so only properties that fastjson
            // serializes are sent.
            resp = HttpClientUtil.sendHttpDataClient(url, JSON.parseObject(JSON.toJSONString(queryIndexReq), Map.class));
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        // After an I/O error resp is still empty, and fastjson parses an empty string to null
        // instead of a response.
        return JSON.parseObject(resp, QueryIndexResp.class);
    }
}
