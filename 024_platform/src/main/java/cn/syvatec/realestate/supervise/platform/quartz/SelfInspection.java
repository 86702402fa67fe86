/*
 * Runs a background check that flags registration businesses whose prior-record data appears to be
 * missing, and writes one result row per flagged business number. getContent hands an inner
 * Runnable to the shared task executor. The runnable builds a date window with getDay, loads
 * candidate Main rows from SelfInspectionMapper, and branches on each row's application type code
 * to decide whether to call saveResult. saveResult inserts a JgResult through EntityMapper, and
 * getDay is synchronized because it uses the shared SimpleDateFormat.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.JgResult;
import cn.syvatec.realestate.supervise.platform.dao.SelfInspectionMapper;
import cn.syvatec.realestate.supervise.platform.model.Main;
import cn.syvatec.realestate.supervise.platform.utils.ConstantsSqlmxs;

import com.gtis.common.util.UUIDGenerator;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Component
public class SelfInspection {

    private static final Logger logger = LoggerFactory.getLogger(SelfInspection.class);

    @Autowired
    private SelfInspectionMapper selfInspectionMapper;
    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;
    @Autowired
    private EntityMapper entityMapper;

    /**
     * SimpleDateFormat is not thread-safe, so every use goes through the synchronized getDay.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Optional look-back in days, held as a string. getDay turns it into the window start; when it
     * is null, empty or not an integer, the start equals today.
     */
    private static String day;
    /**
     * 开启线程处理自查缺上一手
     */
    public void getContent(){
        // Submitting the job to the executor lets getContent return at once while the check runs
        // on a pool thread.
        MyThread myThread = new MyThread();
        taskExecutor.execute(myThread);
    }

    /**
     * Non-static inner class, so run can reach the outer instance's mappers, saveResult and
     * getDay.
     */
    class MyThread implements Runnable{
        @Override
        public void run() {
            logger.info("定时自查：定时任务开始，进入线程");
            // Passing null yields today's date as yyyy-MM-dd, the end of the window.
            String endTime = getDay(null);
            String startTime = getDay(SelfInspection.day);
            //查询所有业务号
            List<Main> lists = selfInspectionMapper.getInfo(startTime);
            logger.info("定时自查：查询所有业务号成功，条数为："+lists.size());
            String slsq = "";
            // Converted to a list so that membership can be tested with contains.
            List<String> zyBgGzSqlxs = Arrays.asList(ConstantsSqlmxs.zyBgGzSqlxs);
            // An empty result skips the loop, so only the completion log line is written.
            if(lists != null && lists.size() != 0){
                for (Main main:lists){
                    slsq = main.getsqlx();
                    //转移、变更登记申请类型code
                    if(zyBgGzSqlxs.contains(slsq)){
                        Integer num = selfInspectionMapper.getNum(main.getBdcdyh(),startTime,endTime);
                        if (num== null || num < 2) {
                            saveResult(main.getYwh());
                        }
                    } else if (slsq.equals("4000101")) { // 注销登记申请类型code
                        String ywh = selfInspectionMapper.getZxywh(main.getYwh(), startTime, endTime);
                        if (StringUtils.isNotEmpty(ywh)) {
                            //查询业务号数量
                            Integer getywNum = selfInspectionMapper.getywNum(ywh, startTime, endTime);
                            // A related number exists here, but no matching business is counted
                            // for it in the window, which is treated as missing.
                            if (null == getywNum || getywNum == 0) {
                                saveResult(main.getYwh());
                            }
                        } else {
                            // When no related number is found at all, that also counts as missing
                            // prior data.
                            saveResult(main.getYwh());
                        }
                    } else if (slsq.equals("6000101")) { // 异议登记申请类型code
                        String ywh = selfInspectionMapper.getyyywh(main.getYwh(), startTime, endTime);
                        if (StringUtils.isNotEmpty(ywh)) {
                            //查询业务号数量
                            Integer getywNum = selfInspectionMapper.getywNum(ywh, startTime, endTime);
                            if (null == getywNum || getywNum == 0) {
                                saveResult(main.getYwh());
                            }
                        } else {
                            saveResult(main.getYwh());
                        }
                    } else if (slsq.equals("7000101")) { // 预告登记申请类型code
                        String ywh = selfInspectionMapper.getYgYwh(main.getYwh(), startTime, endTime);
                        if (StringUtils.isNotEmpty(ywh)) {
                            //查询业务号数量
                            Integer getywNum = selfInspectionMapper.getywNum(ywh, startTime, endTime);
                            if (null == getywNum || getywNum == 0) {
                                saveResult(main.getYwh());
                            }
                        } else {
                            saveResult(main.getYwh());
                        }
                    } else if (slsq.equals("8000101")) { //查封登记
                        String ywh = selfInspectionMapper.getCfYwh(main.getYwh(), startTime, endTime);
                        if (StringUtils.isNotEmpty(ywh)) {
                            //查询业务号数量
                            Integer getywNum = selfInspectionMapper.getywNum(ywh, startTime, endTime);
                            if (null == getywNum || getywNum == 0) {
                                saveResult(main.getYwh());
                            }
                        } else {
                            saveResult(main.getYwh());
                        }
                    } else if (slsq.equals("9000101")) { // 抵押权登记申请类型code
                        String ywh = selfInspectionMapper.getDyaqYwh(main.getYwh(), startTime, endTime);
                        if (StringUtils.isNotEmpty(ywh)) {
                            //查询业务号数量
                            Integer getywNum = selfInspectionMapper.getywNum(ywh, startTime, endTime);
                            if (null == getywNum || getywNum == 0) {
                                saveResult(main.getYwh());
                            }
                        } else {
                            saveResult(main.getYwh());
                        }
                    }

                }
            }
            logger.info("定时自查:自查完成");
        }
    }
    /**
     * Builds a result with rule code and rule type "111", empty region, state, opinion and user
     * fields, and a fresh UUID id. The check, registration and handle times are all set to the
     * current moment before the row is inserted. Nothing here looks for an earlier row with the
     * same ywh, so each run that flags a business adds another row.
     */
    private void saveResult(String ywh){
        JgResult jgResult = new JgResult();
        jgResult.setCheckRegion("");
        jgResult.setCheckTime(new Date());
        jgResult.setDjsj(new Date());
        jgResult.setResultState("");
        jgResult.setRuleCode("111");
        jgResult.setRuleType("111");
        jgResult.setHandleTime(new Date());
        jgResult.setHandleUser("");
        jgResult.setRegionOpinion("");
        jgResult.setReplayOpinion("");
        jgResult.setId(UUIDGenerator.generate());
        jgResult.setCheckMessage("自查发现缺少上一手数据");
        jgResult.setYwh(ywh);
        entityMapper.insert(jgResult);
    }
    /**
     * Returns the date day days before now, formatted as yyyy-MM-dd. For example, "7" sets num to
     * 7 and c.add(DATE, -7) steps back a week, while null, empty or a string failing
     * CommonUtil.isInteger leaves num at 0 and returns today.
     */
    private synchronized String getDay(String day){
        Integer num = 0 ;
        if (StringUtils.isNotEmpty(day) && CommonUtil.isInteger(day)) {
            num = Integer.valueOf(day);
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -num);
        Date time = c.getTime();
        return sdf.format(time);
    }

}
