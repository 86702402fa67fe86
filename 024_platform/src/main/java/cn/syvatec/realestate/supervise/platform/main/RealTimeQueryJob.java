/*
 * When a configuration flag is on, execute reads rows from JgHyqcMapper.getHyqcs and runs one
 * invokeRun task per row on a fixed-size thread pool. Each task asks the remote service for a
 * token for the row's region code. It then sends the person's name and ID number to the realtime
 * query endpoint and parses the JSON reply. Query status, whether any fdcq or ygdj records came
 * back, the request number and any error head are written back with updateHyqcZt, keyed by the
 * row's XH. The endpoint and credential fields are read from AppConfig when the instance is
 * created, and every task reads them without changing them.
 */
package cn.syvatec.realestate.supervise.platform.main;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JgHyqcMapper;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * 定时刷新精准查询状态
 */
@Component
public class RealTimeQueryJob {
    private static final Logger logger = LoggerFactory.getLogger(RealTimeQueryJob.class);
    /**
     * Base address; the token path and the realtime path are appended to it.
     */
    private String exchangeBdcQueryUrl = AppConfig.getProperty("exchange.bdc.query.url");
    /**
     * Sent in the head of both the token request and the query request.
     */
    private String exchangeCxjgbs = AppConfig.getProperty("exchange.token.jgbs");
    /**
     * Together with the next field, sent as username and password in the data part of the token
     * request.
     */
    private String exchangeJryhm = AppConfig.getProperty("exchange.token.yhm");
    private String exchangeJrmm = AppConfig.getProperty("exchange.token.mm");
    private String exchangeYwlb = AppConfig.getProperty("exchange.realtime.ywlb");
    @Autowired
    private JgHyqcMapper jgHyqcMapper;

    public void execute() {
        /**读取配置，是否开启定时查询任务*/
        boolean flag = AppConfig.getBooleanProperty("platform.realtime.quartz.flag");
        if (flag) {
            // Executors.newFixedThreadPool throws IllegalArgumentException when this value is zero
            // or less, so the property must be a positive integer.
            int fixThreadSize = AppConfig.getIntProperty("platform.realtime.thread.size");
            ExecutorService executorService = Executors.newFixedThreadPool(fixThreadSize);
            List<Map> Maps = jgHyqcMapper.getHyqcs();
            //分任务执行
            for (Map map : Maps) {
                // Tasks can finish in any order. The shutdown that follows rejects new tasks but
                // does not wait, so execute returns while queued tasks may still be running.
                executorService.execute(new invokeRun(map));
            }
            // 已提交的任务执行完后释放线程
            executorService.shutdown();
        }
    }

    /**
     * 多线程执行精准查询业务
     */
    class invokeRun implements Runnable {
        /**
         * One row from getHyqcs; the task only reads it.
         */
        private Map jghyqcMap;

        public invokeRun(Map map) {
            jghyqcMap = map;
        }

        @Override
        public void run() {
            logger.info("线程" + Thread.currentThread().getName() + "正在执行任务");
            // Missing keys become empty strings, so reading the row never throws. A blank QHDM
            // skips the remote calls and the update.
            String xh = (jghyqcMap.get("XH") == null) ? "" : jghyqcMap.get("XH").toString();
            String zjh = (jghyqcMap.get("ZJH") == null) ? "" : jghyqcMap.get("ZJH").toString();
            String qlrmc = (jghyqcMap.get("XM") == null) ? "" : jghyqcMap.get("XM").toString();
            //区县代码
            String qxdm = (jghyqcMap.get("QHDM") == null) ? "" : jghyqcMap.get("QHDM").toString();
            // These defaults are written back unchanged unless the reply code is "0000"; msg stays
            // empty on success.
            String cxzt = "0";
            String zfdjzt = "0";
            String msg = "";
            if (StringUtils.isNotBlank(qxdm)) {
                //1.查询当前请求token
                String token = queryToken(qxdm);
                //2.精准查询接口查询
                String responseObject = invokeRealtime(qlrmc, zjh, qxdm, token);
                // The reply is empty when the HTTP call failed or returned nothing. The task then
                // returns without updating the row, even if the token was empty.
                if (StringUtils.isBlank(CommonUtil.formatEmptyValue(responseObject))) {
                    logger.info("精准查询结果为空");
                    return;
                }
                JSONObject responseJson = JSON.parseObject(responseObject);
                // The reply must contain head.code; if either is missing, a NullPointerException
                // ends this task with no update, and other tasks are not affected.
                JSONObject headJson = JSONObject.parseObject(responseJson.get("head").toString());
                String code = headJson.get("code").toString();
                String cxsqdh="";
                // Success path: cxzt becomes "1", and data must hold cxsqdh and cxsqjg, with
                // cxsqjg holding both an fdcq array and a ygdj array.
                if (StringUtils.equals("0000",code)){
                    cxzt = "1";
                    JSONObject dataJson = JSONObject.parseObject(responseJson.get("data").toString());
                    cxsqdh = dataJson.getString("cxsqdh");
                    JSONObject cxsqjgJson = JSONObject.parseObject(dataJson.get("cxsqjg").toString());
                    JSONArray fdcqArray = JSONArray.parseArray(cxsqjgJson.get("fdcq").toString());
                    // zfdjzt becomes "1" if either array has at least one entry. For example, an
                    // empty fdcq and a ygdj with one entry still give "1"; two empty arrays leave
                    // "0".
                    if (fdcqArray.size()>0){
                        zfdjzt = "1";
                    }
                    JSONArray ygdjArray = JSONArray.parseArray(cxsqjgJson.get("ygdj").toString());
                    if (ygdjArray.size()>0){
                        zfdjzt = "1";
                    }
                }else {
                    // On any other code, the whole head JSON is stored as the message, and cxsqdh
                    // stays empty.
                    msg =responseJson.get("head").toString();
                }
                // These lower-case keys are the parameters updateHyqcZt receives; xh selects the
                // row to update.
                Map map = new HashMap();
                map.put("cxzt", cxzt);
                map.put("zfdjzt", zfdjzt);
                map.put("xh", xh);
                map.put("msg", msg);
                map.put("cxsqdh", cxsqdh);
                jgHyqcMapper.updateHyqcZt(map);
            } else {
                logger.info("当前查询任务，区划代码为空！序号：" + xh);
            }
            logger.info("线程" + Thread.currentThread().getName() + "任务执行完成");
        }

        /**
         * 调用精准查询接口
         */
        private String invokeRealtime(String qlr, String zjh, String qxdm,String token) {
            Map<String, Object> headParam = new HashMap<>();
            Map<String, Object> dataParam = new HashMap<>();
            Map<String, Object> gxData = new HashMap<>();
            String realTimeUrl = exchangeBdcQueryUrl + "/api/v1/bdc/query/realtime";
            String realTimeJson = "";
            Map<String, String> realTimeParam = new HashMap<>();
            headParam.put("token", token);
            headParam.put("cxjgbs", exchangeCxjgbs);
            // The values here and in dataParam are fixed, except for the token, name, ID number
            // and region code. Empty bdcdyh and bdcqzh are sent as present keys.
            headParam.put("cxfw", "1");
            headParam.put("ywlbdm", exchangeYwlb);
            dataParam.put("xz", "0");
            dataParam.put("xm", qlr);
            dataParam.put("zjzl", "1");
            dataParam.put("zjhm", zjh);
            dataParam.put("bdcdyh", "");
            dataParam.put("bdcqzh", "");
            dataParam.put("cxqy",qxdm);
            gxData.put("head", headParam);
            gxData.put("data", dataParam);
            // The whole head and data structure is serialized into one form parameter named
            // gxData.
            realTimeParam.put("gxData", JSONObject.toJSONString(gxData));
            // Only the data part is logged, so the token in the head does not appear in the log.
            logger.info("gxData:{}", JSONObject.toJSONString(dataParam));
            try {
                realTimeJson = HttpClientUtil.sendHttpClient(realTimeUrl, realTimeParam);
                logger.info("请求结束时间：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
                logger.info("精准查询接口返回内容：{}",realTimeJson);
                if (StringUtils.isEmpty(realTimeJson)) {
                    return realTimeJson;
                }
                return realTimeJson;
            }catch (IOException e){
                logger.error("IOException:{}",e.getMessage());
            }catch (Exception e){
                logger.error("Exception:{}",e.getMessage());
            }
            return realTimeJson;
        }

        /**
         * 请求token
         */
        private String queryToken(String qxdm) {
            // Stays empty when the call fails, the reply is empty, or the reply has no data
            // object. The caller still sends the query with that empty token.
            String token = "";
            Map<String, String> tokenParam = new HashMap<>();
            Map<String, Object> headParam = new HashMap<>();
            Map<String, Object> dataParam = new HashMap<>();
            Map<String, Object> gxData = new HashMap<>();
            headParam.put("xzqdm", qxdm);
            headParam.put("cxjgbs", exchangeCxjgbs);
            dataParam.put("username", exchangeJryhm);
            dataParam.put("password", exchangeJrmm);
            gxData.put("head", headParam);
            gxData.put("data", dataParam);
            tokenParam.put("gxData", JSONObject.toJSONString(gxData));
            String tokenUrl = exchangeBdcQueryUrl + "/api/v1/bdc/token";
            String tokenJson="";
            try {
                tokenJson = HttpClientUtil.sendHttpClient(tokenUrl,tokenParam);
            }catch (IOException e){
                logger.error("IOException:{}",e.getMessage());
            }catch (Exception e){
                logger.error("Exception:{}",e.getMessage());
            }
            if (!StringUtils.isEmpty(tokenJson)){
                JSONObject tokenJjsonObject = JSONObject.parseObject(tokenJson);
                // ObjectUtils.isEmpty is true for a null data value and for an empty JSON object,
                // because JSONObject is a Map.
                if (!ObjectUtils.isEmpty(tokenJjsonObject.getJSONObject("data"))){
                    token = tokenJjsonObject.getJSONObject("data").getString("token");
                }
            }
            return token;
        }
    }
}
