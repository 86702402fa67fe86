/*
 * Runs repeatable jobs against two court web service endpoints, sgy and zgy, whose URLs,
 * credentials, namespaces and agency codes are read once from AppConfig into static fields. Each
 * job resolves a CourtHandleService bean by name from the current web application context and
 * passes it those settings plus an operation name such as cxBdcQL, feedBdcQL, cxwsInfo or zjInfo.
 * The document and certificate jobs first load pending records for an agency code through
 * GxCxsqMapper, call the service once per record, and count a call as a success when its returned
 * message contains "success". Every job except the two pull jobs is guarded by its own boolean
 * flag, which is cleared on entry and restored in a finally block.
 */
package cn.syvatec.realestate.supervise.court.common;

import cn.syvatec.realestate.supervise.court.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.entity.GxWs;
import cn.syvatec.realestate.supervise.court.model.GxFyCxqq;
import cn.syvatec.realestate.supervise.court.service.CourtHandleService;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * 省高院、最高院查询相关定时任务
 */
@Component
public class checkJob {
    private Integer SGYFYCS = 0;

    //省高院每批处理文书数
    private static final Integer sgyWsNumberPer = Integer.parseInt(AppConfig.getProperty("sgyWsNumberPer"));

    private Integer ZGYFYCS = 0;

    //最高院每批处理文书数
    private static final Integer zgyWsNumberPer = Integer.parseInt(AppConfig.getProperty("zgyWsNumberPer"));

    //省高院WebService地址
    private static final String sgyWebService_url = AppConfig.getProperty("sgyWebService.url");
    //省高院nameSpace
    private static final String sgyWebService_nameSpace = AppConfig.getProperty("sgyWebService.nameSpace");
    //省高院WebService名称
    private static final String sgyWebService_name = AppConfig.getProperty("sgyWebService.name");
    //省高院WebService密码
    private static final String sgyWebService_password = AppConfig.getProperty("sgyWebService.password");
    //省高院查询机关代码
    private static final String sgyWebService_cxjgdm = AppConfig.getProperty("sgyWebService.cxjgdm");

    //最高院WebService地址(查询)
    private static final String zgyWebService_cxUrl = AppConfig.getProperty("zgyWebService.cxUrl");
    //最高院WebService地址(文书)
    private static final String zgyWebService_wsUrl = AppConfig.getProperty("zgyWebService.wsUrl");
    //最高院nameSpace
    private static final String zgyWebService_nameSpace = AppConfig.getProperty("zgyWebService.nameSpace");
    //最高院WebService名称
    private static final String zgyWebService_name = AppConfig.getProperty("zgyWebService.name");
    //最高院WebService密码
    private static final String zgyWebService_password = AppConfig.getProperty("zgyWebService.password");
    //最高院查询机关代码
    private static final String zgyWebService_cxjgdm = AppConfig.getProperty("zgyWebService.cxjgdm");

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by the document and certificate jobs to load pending records; the pull and feed
     * jobs reach their data through services looked up by bean name.
     */
    @Autowired
    private GxCxsqMapper gxCxsqMapper;

    //运行标志，避免上一次任务未结束时重复执行
    private boolean sgyfeedFinish = true;
    private boolean zgyfeedFinish = true;

    /**
     * Each half of each combined method has its own flag, so the sgy and zgy halves are skipped or
     * run independently of each other.
     */
    private boolean sgyWsFinish = true;
    private boolean zgyWsFinish = true;

    private boolean sgyZjFinish = true;
    private boolean zgyZjFinish = true;

    /**
     * 最高院定时发送请求查询接口
     */
    public void executeZgy() {
        // The service is looked up by bean name on every run, so a current web application context
        // must exist; this pull job and executeSgy carry no run flag, so overlapping calls both
        // reach the service.
        WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
        logger.info("-----------最高院获取查询请求接口定时任务开启-----------");
        CourtHandleService courtHandleCxBdcQLService = (CourtHandleService) wac.getBean("courtHandleCxBdcQLService");
        // Uses the query URL, not the document URL; the last argument differs from the sgy pull
        // job's and is passed through unchanged.
        List<GxFyCxqq> gxFyCxqqs = courtHandleCxBdcQLService.handleCxBdcQL(zgyWebService_name, zgyWebService_password, zgyWebService_cxUrl, zgyWebService_nameSpace, "cxBdcQL", zgyWebService_cxjgdm,"15");
        logger.info("----------最高院获取查询请求接口定时任务结束：本次获取" + gxFyCxqqs.size() + "条查询请求");
    }


    /**
     * 省高院定时发送请求查询接口
     */
    public void executeSgy() {
        WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
        logger.info("-----------省高院获取查询请求接口定时任务开启-----------");
        CourtHandleService courtHandleCxBdcQLService = (CourtHandleService) wac.getBean("courtHandleCxBdcQLService");
        List<GxFyCxqq> gxFyCxqqs = courtHandleCxBdcQLService.handleCxBdcQL(sgyWebService_name, sgyWebService_password, sgyWebService_url, sgyWebService_nameSpace, "cxBdcQL", sgyWebService_cxjgdm,"14" );
        logger.info("----------省高院获取查询请求接口定时任务结束：本次获取" + gxFyCxqqs.size() + "条查询请求");
    }

    /**
     * 省高院查询请求反馈
     */
    public void executeSgyFeed() {
        // Check-then-clear guard: a call made while a run is in progress sees false and returns
        // doing nothing, and the finally block restores true even when the lookup or the service
        // throws, so one failure does not block later runs.
        if(sgyfeedFinish){
            sgyfeedFinish = false;
            try {
            WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
            CourtHandleService courtHandlefeedBdcQLService = (CourtHandleService) wac.getBean("courtHandlefeedBdcQLService");
            logger.info("----------省高院查询请求反馈定时任务开启-----------");
            courtHandlefeedBdcQLService.handleFeedBdcQL(sgyWebService_name, sgyWebService_password, sgyWebService_url, sgyWebService_nameSpace, "feedBdcQL", sgyWebService_cxjgdm);
            logger.info("----------省高院查询请求反馈定时任务结束-----------");
            } finally {
                sgyfeedFinish = true;
            }
        }
    }

    /**
     * 最高院查询请求反馈
     */
    public void executeZgyFeed() {
        if(zgyfeedFinish){
            zgyfeedFinish = false;
            try {
            WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
            CourtHandleService courtHandlefeedBdcQLService = (CourtHandleService) wac.getBean("courtHandlefeedBdcQLService");
            logger.info("----------最高院查询请求反馈定时任务开启-----------");
            // The zgy feed goes to the query URL, while the zgy document and certificate jobs use
            // the document URL.
            courtHandlefeedBdcQLService.handleFeedBdcQL(zgyWebService_name, zgyWebService_password, zgyWebService_cxUrl, zgyWebService_nameSpace, "feedBdcQL", zgyWebService_cxjgdm);
            logger.info("----------最高院查询请求反馈定时任务结束-----------");
            } finally {
                zgyfeedFinish = true;
            }
        }
    }

    /**
     * 省高院、最高院获取文书定时任务
     */
    public void excuteSgyCxWs() {
        // Both halves run one after the other in the same call; if the sgy half throws, its
        // finally resets the flag but the exception leaves the method, so the zgy half is not
        // reached on that call.
        if(sgyWsFinish){
            sgyWsFinish = false;
            try {
            logger.info("----------省高院获取文书定时任务开启-----------");
            // The returned list is shrunk in place by the batching below, so after the loop it
            // holds only the unsent remainder.
            List<GxWs> gxWsList = gxCxsqMapper.getAllCxsqByWs(sgyWebService_cxjgdm);
            // Running totals summed across all batches and the final remainder call.
            int right = 0;
            int wrong = 0;
            List<Integer> results = new ArrayList<Integer>();
            // Batching: each pass takes the first sgyWsNumberPer records, sends them, then clears
            // that prefix. The next subList(0, n) then starts at the next unsent record. Example
            // with 25 records and 10 per batch: count = 2, two batches of 10 are sent, and the 5
            // left over are sent by the call after the loop. With exactly 10 records this check
            // fails, so all 10 go through that call as one batch.
            if(CollectionUtils.isNotEmpty(gxWsList) && gxWsList.size() > sgyWsNumberPer){
                int count = gxWsList.size()/sgyWsNumberPer;

                for (int i = 0; i < count; i++) {
                    List<GxWs> gxWss = gxWsList.subList(0,sgyWsNumberPer);
                    results = sgyWsHandler(gxWss);
                    gxWsList.subList(0,sgyWsNumberPer).clear();
                    // Index 0 of a handler result is the success count and index 1 the failure
                    // count.
                    right = results.get(0) + right;
                    wrong = results.get(1) + wrong;
                }
            }
            // Sends what the loop left. Example: 7 records with 10 per batch skip the loop
            // entirely and are all sent here as one batch; an empty or null list from the mapper
            // sends nothing and logs zero for both totals.
            if(CollectionUtils.isNotEmpty(gxWsList)){
                results = sgyWsHandler(gxWsList);
                right = results.get(0) + right;
                wrong = results.get(1) + wrong;
            }
            logger.info("----------省高院获取文书定时任务：处理成功数："+right);
            logger.info("----------省高院获取文书定时任务：处理失败数："+wrong);
            logger.info("----------省高院获取文书定时任务结束-----------");
            } finally {
                sgyWsFinish = true;
            }
        }
        if(zgyWsFinish){
            zgyWsFinish = false;
            try {
            logger.info("----------最高院获取文书定时任务开启-----------");
            // Records pending for the zgy agency code, handled by zgyWsHandler against the zgy
            // document URL.
            List<GxWs> gxWsList = gxCxsqMapper.getAllCxsqByWs(zgyWebService_cxjgdm);
            int right = 0;
            int wrong = 0;
            // Same batching as above, sized by zgyWsNumberPer. Example with 20 records and 10 per
            // batch: two batches are sent, the list ends empty, and the call after the loop is
            // skipped.
            if(CollectionUtils.isNotEmpty(gxWsList) && gxWsList.size() > zgyWsNumberPer){
                int count = gxWsList.size()/zgyWsNumberPer;

                for (int i = 0; i < count; i++) {
                    List<GxWs> gxWss = gxWsList.subList(0,zgyWsNumberPer);
                    List<Integer> results = zgyWsHandler(gxWss);
                    gxWsList.subList(0,zgyWsNumberPer).clear();
                    right = results.get(0) + right;
                    wrong = results.get(1) + wrong;
                }
            }
            if(CollectionUtils.isNotEmpty(gxWsList)){
                List<Integer> results = zgyWsHandler(gxWsList);
                right = results.get(0) + right;
                wrong = results.get(1) + wrong;
            }
            logger.info("----------最高院获取文书定时任务：处理成功数："+right);
            logger.info("----------最高院获取文书定时任务：处理失败数："+wrong);
            logger.info("----------最高院获取文书定时任务结束-----------");
            } finally {
                zgyWsFinish = true;
            }
        }
    }

    /**
     * 省高院、最高院获取证件定时任务
     */
    public void excuteSgyZjInfo() {
        // Same guard pattern as the document job; a throw in the sgy half keeps the zgy half from
        // running on that call.
        if(sgyZjFinish){
            sgyZjFinish = false;
            try {
            logger.info("----------省高院获取证件定时任务开启-----------");
            // The total is logged before any record is sent, so it counts records attempted, not
            // records finished.
            List<GxCxsq> gxCxsqs = gxCxsqMapper.getCbrGxCxsqByCxjgbs(sgyWebService_cxjgdm);
            logger.info("----------省高院获取证件定时任务：处理总数："+gxCxsqs.size());
            int right = 0;
            int wrong = 0;
            int index = 1;
            String msgStr = "";
            // The service bean is resolved once per run, outside the loop, and reused for every
            // record.
            WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
            CourtHandleService courtHandleZjInfoServiceImpl = (CourtHandleService) wac.getBean("courtHandleZjInfoServiceImpl");
            for (GxCxsq gxCxsq : gxCxsqs) {
                logger.info("省高院获取证件获取记录第 "+index+" 条");
                msgStr = courtHandleZjInfoServiceImpl.handleZjInfo(sgyWebService_name, sgyWebService_password, sgyWebService_url, gxCxsq, sgyWebService_nameSpace, "zjInfo", sgyWebService_cxjgdm);
                // Success means "success" appears anywhere in the message; StringUtils.indexOf
                // returns -1 for a null message, so a null reply counts as a failure.
                if(StringUtils.indexOf(msgStr,"success") > -1){
                    right ++;
                }else{
                    logger.info("省高院证件获取 error：CBR="+gxCxsq.getCbrxm()+" CXSQDH="+gxCxsq.getSqdh());
                    logger.info(msgStr);
                    wrong ++;
                    // Decrementing here and incrementing below leaves index unchanged after a
                    // failure, so it advances only on success. Example: success, failure, success
                    // logs record numbers 1, 2, 2.
                    --index;
                }
                index ++;
            }
            logger.info("----------省高院获取证件定时任务：处理失败数："+wrong);
            logger.info("----------省高院获取证件定时任务：处理成功数："+right);
            logger.info("----------省高院获取证件定时任务结束-----------");
            } finally {
                sgyZjFinish = true;
            }
        }
        if(zgyZjFinish){
            zgyZjFinish = false;
            try {
            logger.info("----------最高院获取证件定时任务开启-----------");
            List<GxCxsq> gxCxsqs = gxCxsqMapper.getCbrGxCxsqByCxjgbs(zgyWebService_cxjgdm);
            logger.info("----------最高院获取证件定时任务：处理总数："+gxCxsqs.size());
            int right = 0;
            int wrong = 0;
            int index = 1;
            String msgStr = "";
            WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
            CourtHandleService courtHandleZjInfoServiceImpl = (CourtHandleService) wac.getBean("courtHandleZjInfoServiceImpl");
            for (GxCxsq gxCxsq : gxCxsqs) {
                logger.info("最高院获取证件获取记录第 "+index+" 条");
                // The zgy certificate calls use the document URL, not the query URL used by the
                // zgy pull and feed jobs.
                msgStr = courtHandleZjInfoServiceImpl.handleZjInfo(zgyWebService_name, zgyWebService_password, zgyWebService_wsUrl, gxCxsq, zgyWebService_nameSpace, "zjInfo", zgyWebService_cxjgdm);
                if(StringUtils.indexOf(msgStr,"success") > -1){
                    right ++;
                }else{
                    logger.info("最高院证件获取 error：CBR="+gxCxsq.getCbrxm()+" CXSQDH="+gxCxsq.getSqdh());
                    logger.info(msgStr);
                    wrong ++;
                    // Same index handling as the sgy loop: a failed record does not advance the
                    // logged record number.
                    --index;
                }
                index ++;
            }
            logger.info("----------最高院获取证件定时任务：处理失败数："+wrong);
            logger.info("----------最高院获取证件定时任务：处理成功数："+right);
            logger.info("----------最高院获取证件定时任务结束-----------");
            } finally {
                zgyZjFinish = true;
            }
        }
    }

    /**
     * 处理集合中的数据
     * @param gxWsList
     * @return
     */
public List<Integer> sgyWsHandler(List<GxWs>  gxWsList){
    // Sends each record's document number and request number to the sgy cxwsInfo operation and
    // returns a two-element list; an empty input list returns zero successes and zero failures.
    String msgStr = "";
    int right = 0;
    int wrong = 0;
    List<Integer> result = new ArrayList<>();
    WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
    // Resolved on each call, so a run split into several batches looks the bean up once per batch.
    CourtHandleService courtHandleCxwsInfoServiceImpl = (CourtHandleService) wac.getBean("courtHandleCxwsInfoServiceImpl");
    for (GxWs gxWs : gxWsList) {
        msgStr = courtHandleCxwsInfoServiceImpl.handleCxwsInfo(sgyWebService_name, sgyWebService_password, sgyWebService_url, gxWs.getWsbh(), gxWs.getCxsqdh(), sgyWebService_nameSpace, "cxwsInfo", sgyWebService_cxjgdm);
        // Same substring rule as the certificate job; any reply without "success", including null,
        // is logged with its document and request numbers and counted as a failure.
        if (StringUtils.indexOf(msgStr, "success") > -1) {
            right++;
        } else {
            logger.info("省高院文书获取 error：WSBH=" + gxWs.getWsbh() + " CXSQDH=" + gxWs.getCxsqdh());
            logger.info(msgStr);
            wrong++;
        }
    }
    // Order matters: callers read get(0) as successes and get(1) as failures and add them to their
    // totals.
    result.add(right);
    result.add(wrong);
    return result;
}

    /**
     * 处理最高院集合中的数据
     * @param gxWsList
     * @return
     */
    public List<Integer> zgyWsHandler(List<GxWs>  gxWsList){
        // Same flow as sgyWsHandler, but sends the zgy credentials, namespace and agency code to
        // the zgy document URL.
        String msgStr = "";
        int right = 0;
        int wrong = 0;
        List<Integer> result = new ArrayList<>();
        WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
        CourtHandleService courtHandleCxwsInfoServiceImpl = (CourtHandleService) wac.getBean("courtHandleCxwsInfoServiceImpl");
        for (GxWs gxWs : gxWsList) {
            msgStr = courtHandleCxwsInfoServiceImpl.handleCxwsInfo(zgyWebService_name, zgyWebService_password, zgyWebService_wsUrl, gxWs.getWsbh(), gxWs.getCxsqdh(), zgyWebService_nameSpace, "cxwsInfo", zgyWebService_cxjgdm);
            if (StringUtils.indexOf(msgStr, "success") > -1) {
                right++;
            } else {
                logger.info("最高院文书获取 error：WSBH=" + gxWs.getWsbh() + " CXSQDH=" + gxWs.getCxsqdh());
                logger.info(msgStr);
                wrong++;
            }
        }
        // Successes are added before failures to match the get(0) and get(1) reads in the zgy half
        // of excuteSgyCxWs.
        result.add(right);
        result.add(wrong);
        return result;
    }
}
