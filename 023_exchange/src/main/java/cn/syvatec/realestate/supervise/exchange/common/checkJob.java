/*
 * Runs timed exchange jobs. Three methods pass the configured region code and province URLs to
 * ExchangeQuartHandleService beans, which receive query requests, feed back results and fetch
 * documents. A fourth method retries failed natural-resources tasks. executeHandleTask reads
 * failed notices from GxTaskRecordMapper and acts on each notice's rwzt status through
 * CKInfoServiceImpl: status 2 claims the task again, status 3 re-queries district results in
 * size-limited groups and pushes once none remain, and status 4 pushes stored results again. All
 * configuration is read from AppConfig when the bean is created, and a flag field stops a call
 * from doing work while an earlier one is still running.
 */
package cn.syvatec.realestate.supervise.exchange.common;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxTaskRecordMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxFailTask;
import cn.syvatec.realestate.supervise.exchange.entity.GxNotice;
import cn.syvatec.realestate.supervise.exchange.model.TaskRecord;
import cn.syvatec.realestate.supervise.exchange.service.ExchangeQuartHandleService;
import cn.syvatec.realestate.supervise.exchange.service.impl.CKInfoServiceImpl;

import com.gtis.config.AppConfig;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class checkJob {

    /**
     * Three beans share the type ExchangeQuartHandleService; when several candidates exist, Spring
     * falls back to matching the field name, so renaming these fields can change which bean is
     * injected.
     */
    @Autowired
    ExchangeQuartHandleService excHandleCommitResultService;//反馈查询结果
    @Autowired
    ExchangeQuartHandleService excHandleRecApplyService;//搜索查询请求
    @Autowired
    ExchangeQuartHandleService excHandleReceiveDocService;//搜索查询文书
    @Autowired
    GxTaskRecordMapper gxTaskRecordMapper;
    @Autowired
    CKInfoServiceImpl ckInfoService;


    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * These values are read once, when the bean instance is created, so a later change to the
     * property has no effect on this instance. authCode and rid are used only on the status 2
     * path, to obtain a token and claim a task.
     */
    private String authCode = AppConfig.getProperty("exchange.naturalResources.authCode");
    private String rid = AppConfig.getProperty("exchange.naturalResources.rid");
    String xzqdm = AppConfig.getProperty("exchange.xzqdm");
    String applyUrl = AppConfig.getProperty("exchange.apply.url");
    String commitApplyUrl = AppConfig.getProperty("exchange.commit.apply.url");
    String commitUrl = AppConfig.getProperty("exchange.commit.url");
    String docUrl = AppConfig.getProperty("exchange.doc.url");
    /**
     * The handle-task job runs only when this is exactly "true", compared case-sensitively; blank
     * or any other value turns executeHandleTask into a no-op.
     */
    String naturalResJobFlag = AppConfig.getProperty("exchange.naturalRes.job.flag");
    /**
     * Guards against overlapping runs on this instance: executeHandleTask clears it at the start
     * and restores it in its finally block, so an exception cannot leave it stuck at false.
     */
    private boolean flag=true;
    /**
     * Sets the maximum number of fail tasks per handleFailTask call; a blank value means no
     * splitting. It is parsed for every sub-list, so a non-numeric value throws
     * NumberFormatException and 0 throws ArithmeticException at the modulo; both are caught by the
     * per-notice handler and that notice is skipped.
     */
    private String count=AppConfig.getProperty("exchange.per.group.count");//每组请求数量




    /**
     * 搜索查询请求
     */
    public void executeApply() {
        logger.info("-----------获取省级查询请求定时任务开启-----------");
        excHandleRecApplyService.handleReceiveApply(xzqdm, applyUrl, commitApplyUrl);
        logger.info("----------获取省级查询请求定时任务结束-----------");
    }

    /**
     * 反馈查询结果
     */
    public void executeCommitResult() {
        logger.info("-----------结果反馈省级请求定时任务开启-----------");
        excHandleCommitResultService.handleCommitResult(xzqdm, commitUrl);
        logger.info("----------结果反馈省级请求定时任务结束------------");
    }

    /**
     * 搜索document
     */
    public void executeReceiveDoc() {
        logger.info("-----------获取省级文书请求定时任务开启-----------");
        excHandleReceiveDocService.handleReceiveDoc(xzqdm, docUrl);
        logger.info("-----------获取省级文书请求定时任务结束-----------");
    }

    /**
     * 处理自然资源部的请求，重新领取、获取查询结果、推送查询结果
     */
    public void executeHandleTask(){
        // All three conditions must hold; because of flag, a call that arrives while a previous
        // run is still inside the try block returns without doing anything.
        if (StringUtils.isNotBlank(naturalResJobFlag)&&StringUtils.equals("true",naturalResJobFlag)&&flag){
            logger.info("-----------处理自然资源部失败任务定时任务开启-----------");
            flag = false;
            try {
            List<GxNotice> gxNoticeList = gxTaskRecordMapper.getFailTaskNotices();
            // These fixed identifiers are passed to every handleFailTask and preparePushResult
            // call below.
            String cxjgbs = "naturalResources";
            String ywlbdm="bdc-realTimeQuery";
            if(CollectionUtils.isNotEmpty(gxNoticeList)){
                for (GxNotice gxnotice:gxNoticeList) {
                    // The try is per notice: if one notice fails, the error is logged and the loop
                    // moves on to the next notice.
                    try {
                        String rwzt = gxnotice.getRwzt();
                        String taskCode = gxnotice.getRwbh();
                        //领取失败:2 重新领取
                        if (StringUtils.isNotBlank(rwzt)&&StringUtils.equals("2",rwzt)){
                            logger.info("领取失败:2 重新领取开始"+System.currentTimeMillis());
                            String encryptToken = ckInfoService.getEncryptedToken(authCode,rid);
                            ckInfoService.getTask(rid,encryptToken,taskCode);
                            logger.info("领取失败:2 重新领取结束"+System.currentTimeMillis());
                        }
                        //获取区县查询结果失败:3 重新获取区县查询结果
                        if (StringUtils.isNotBlank(rwzt)&&StringUtils.equals("3",rwzt)){
                            logger.info("获取区县查询结果失败:3 重新获取区县查询结果开始"+System.currentTimeMillis());
                            List<GxFailTask> gxFailTasks = gxTaskRecordMapper.getTaskByTaskCode(taskCode);
                            logger.info("gxFailTasks："+gxFailTasks.toString());
                            if (CollectionUtils.isNotEmpty(gxFailTasks)) {
                                // CKInfoServiceImpl first divides the fail tasks into sub-lists,
                                // and each sub-list is then cut into groups of at most count
                                // entries.
                                List<List<GxFailTask>> failTaskList = CKInfoServiceImpl.getFailTaksDividerList(gxFailTasks);
                                for (List<GxFailTask> tempTask : failTaskList) {
                                    if (StringUtils.isNotBlank(count)) {
                                        int countSize = Integer.valueOf(count);
                                        int group = 0;
                                        int listSize = tempTask.size();
                                        //根据所配数量划分请求分组
                                        int temp = listSize % countSize;
                                        // group stays 0 when the sub-list is no larger than
                                        // countSize, so the whole sub-list goes in one call.
                                        // Example: 25 tasks with count 10 give temp 5 and group 3,
                                        // so the slices are [0,10), [10,20) and [20,25). Exactly
                                        // 10 tasks give group 0 and a single call.
                                        if (listSize > countSize) {
                                            if (temp == 0) {
                                                group = listSize / countSize;
                                            } else {
                                                group = listSize / countSize + 1;
                                            }
                                        }
                                        //区县请求分组
                                        if (group > 0) {
                                            for (int i = 1; i <= group; i++) {
                                                int beginIndex = (i - 1) * countSize;
                                                int endIndex = i * countSize;
                                                //结束下标若大于集合大小重置为集合大小
                                                if (endIndex > listSize) {
                                                    endIndex = listSize;
                                                }
                                                // subList returns a view backed by tempTask rather
                                                // than a copy.
                                                List<GxFailTask> tempList = tempTask.subList(beginIndex, endIndex);
                                                ckInfoService.handleFailTask(tempList,cxjgbs);
                                            }
                                        } else {
                                            ckInfoService.handleFailTask(tempTask, cxjgbs);
                                        }
                                    } else {
                                        ckInfoService.handleFailTask(tempTask, cxjgbs);
                                    }
                                }
                            }
                            //判断是否获取区县查询结果成功
                            List<GxFailTask> gxFailTaskList = gxTaskRecordMapper.getTaskByTaskCode(taskCode);
                            if (CollectionUtils.isEmpty(gxFailTaskList)){
                                String bsm = gxnotice.getBsm();
                                String version = gxnotice.getVersion();
                                List<TaskRecord> taskRecords = gxTaskRecordMapper.getTaskRecordList(taskCode);
                                //推送结果
                                ckInfoService.preparePushResult(taskRecords,cxjgbs,ywlbdm,taskCode,bsm,version);
                            }
                            logger.info("获取区县查询结果失败:3 重新获取区县查询结果结束"+System.currentTimeMillis());
                        }
                        // Status 4: results are pushed again from the stored task records; nothing
                        // is pushed when no records exist for the task code.
                        if (StringUtils.isNotBlank(rwzt)&&StringUtils.equals("4",rwzt)){
                            logger.info("推送部失败:4 重新推送部开始"+System.currentTimeMillis());
                            String bsm = gxnotice.getBsm();
                            String version = gxnotice.getVersion();
                            List<TaskRecord> taskRecords = gxTaskRecordMapper.getTaskRecordList(taskCode);
                            //推送结果
                            if (CollectionUtils.isNotEmpty(taskRecords)){
                                ckInfoService.preparePushResult(taskRecords,cxjgbs,ywlbdm,taskCode,bsm,version);
                            }
                            logger.info("推送部失败:4 重新推送部结束"+System.currentTimeMillis());
                        }
                    }catch (Exception e){
                        logger.error("处理自然资源部定时任务异常！{}",e);
                    }

                }
            }
            logger.info("-----------处理自然资源部失败任务定时任务结束-----------");
            } finally {
                flag = true;
            }
        }
    }
}
