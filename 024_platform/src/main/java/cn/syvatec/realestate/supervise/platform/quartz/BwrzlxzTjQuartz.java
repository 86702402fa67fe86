/*
 * Runs the daily-growth comparison, write-off and statistics job, with a static flag that keeps a
 * second call from starting while one is running. The target date comes from a property or from
 * today's date. In the Nantong region the job rebuilds the per-city pending tables: it first
 * deletes that date's rows from every JG_WXZBWXX_ table, then reads all rows of every
 * JG_LSWXZBWXX_ table, resolves each row's city code from its county code and inserts the row into
 * that city's table. In any other region it runs dataCompareAndCancel only after the detail
 * extraction status for the date reads "1".
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.dao.JgXzbwxxMapper;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgLsWxzbwxx;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgWxzbwxx;
import cn.syvatec.realestate.supervise.platform.service.BwrzldbService;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BwrzlxzTjQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(BwrzlxzTjQuartz.class);
    private static final String FORMAT_HMD = "yyyy-MM-dd";
    private static final String SJCQZT_SUCCESS = "1";
    private static final String nantong_qhdm = "320600";
    //按大市分表处理明细数据
    private static String TABLE_LSWXZBWXX = "JG_LSWXZBWXX_";
    /**
     * A table name is the prefix plus a city code; for example, code 3206 gives source
     * JG_LSWXZBWXX_3206 and target JG_WXZBWXX_3206.
     */
    private static String TABLE_WXZBWXX = "JG_WXZBWXX_";
    /**
     * A static guard shared by every instance. It is set to false when a run starts and restored
     * in finally, so any call arriving meanwhile only logs its status.
     */
    private static boolean excuteFlage = true;

    @Autowired
    private BwrzldbService bwrzldbService;
    @Autowired
    private JgXzbwxxMapper jgXzbwxxMapper;

    /**
     * 报文日增长对比销账统计
     */
    public void handle() {
        boolean flag = AppConfig.getBooleanProperty("platform.bwrzxztj.quartz.flag");
        if (flag && excuteFlage) {
            excuteFlage = false;
            LOGGER.info("报文日增长对比销账统计定时任务开始执行。");
            try {
                // With no configured date, today's date in yyyy-MM-dd is used. A configured date
                // is first passed through CalendarUtil.addDay with 1.
                String dateStr = AppConfig.getProperty("platform.bwrzxztj.quartz.date");
                if (StringUtils.isBlank(dateStr)) {
                    dateStr = CalendarUtil.getNowTime(FORMAT_HMD);
                } else {
                    dateStr = CalendarUtil.addDay(dateStr, 1);
                }

                //南通版本加载未销账数据
                String regionQhdm = AppConfig.getProperty("region.qhdm");
                if (StringUtils.equals(regionQhdm, nantong_qhdm)) {
                    List<String> sjdmList = jgXzbwxxMapper.getFdmAll();
                    List<JgLsWxzbwxx> jgLsWxzbwxxList = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(sjdmList)) {
                        //删除全量表中当天转入过明细数据
                        for (String sjdm : sjdmList) {
                            String tableName = TABLE_WXZBWXX + sjdm;
                            jgXzbwxxMapper.deleteJgWxzbwxxByDate(tableName, dateStr);
                        }
                        //查询所有库中明细数据
                        for (String sjdm : sjdmList) {
                            String lsTableName = TABLE_LSWXZBWXX + sjdm;
                            // Rows from all source tables are gathered in memory before any
                            // insert, so each row is routed by its own county code, not by the
                            // table it came from.
                            List<JgLsWxzbwxx> jgLsWxzbwxxs = jgXzbwxxMapper.getLsJgWxzbwxxs(lsTableName);
                            jgLsWxzbwxxList.addAll(jgLsWxzbwxxs);
                        }
                    }
                    //转入全量表
                    if (CollectionUtils.isNotEmpty(jgLsWxzbwxxList)) {
                        for (JgLsWxzbwxx jgLsWxzbwxx : jgLsWxzbwxxList) {
                            String qxdm = jgLsWxzbwxx.getQxdm();
                            String sjdm = getSjdmByQxdm(qxdm);
                            if (StringUtils.isNotBlank(sjdm)) {
                                String tableName = TABLE_WXZBWXX + sjdm;
                                jgLsWxzbwxx.setTablename(tableName);
                                // rq comes from getLastDate, not from dateStr: it is the
                                // configured date as given, or yesterday when none is set.
                                jgLsWxzbwxx.setRq(getLastDate());
                                // The JSON round trip copies every same-named property of the
                                // source row into a new JgWxzbwxx for the insert.
                                JgWxzbwxx jgWxzbwxx = JSON.parseObject(JSON.toJSONString(jgLsWxzbwxx), JgWxzbwxx.class);
                                jgXzbwxxMapper.saveJgWxzbwxx(jgWxzbwxx);
                            } else {
                                // A row whose county code maps to no city is logged and skipped.
                                LOGGER.info("未查询到大市代码，JG_LSWXZBWXX.ID：" + jgLsWxzbwxx.getId());
                            }
                        }
                    }
                } else {
                    //查询2.0详单数据抽取状态，若详单数据已抽取，则对比销账统计，若未抽取，则跳过
                    String sjcqzt = jgXzbwxxMapper.getSjcqztByDate(dateStr);
                    LOGGER.info("详单数据抽取状态：" + sjcqzt);
                    // Any status other than "1", including a null result, skips the comparison
                    // without an error.
                    if (StringUtils.equals(sjcqzt, SJCQZT_SUCCESS)) {
                        //对比销账统计
                        bwrzldbService.dataCompareAndCancel();
                    }
                }

                LOGGER.info("报文日增长对比销账统计定时任务执行结束。");
            } catch (Exception e) {
                // After logging, the finally block still releases the guard, so the next trigger
                // can run.
                LOGGER.error(e.getMessage(), e);
            } finally {
                excuteFlage = true;
            }
        } else {
            LOGGER.info("报文日增长对比销账统计定时任务启动状态：flag：{}, excuteFlag：{}", flag,excuteFlage);
        }

    }

    /**
     * 根据区县代码查询大市代码
     *
     * @param qxdm
     * @return
     */
    private String getSjdmByQxdm(String qxdm) {
        String sjdm = "";
        // This defaults to false, so the list of special counties is only read in the nmg version.
        boolean nmgVersion = AppConfig.getBooleanProperty("supervise.platform.version.nmg.enable", false);
        List<String> specQxdmList = new ArrayList<>();
        if (nmgVersion) {
            String specQxdms = AppConfig.getProperty("platform.bwrzsjdb.quartz.nmg.qxdm");
            if (StringUtils.isNotBlank(specQxdms)) {
                // Entries are split on commas without trimming, so "150102,150103" matches 150102,
                // but " 150103" with a leading space would not.
                specQxdmList = Arrays.asList(specQxdms.split(","));
            }
        }
        if (nmgVersion && specQxdmList.contains(qxdm)) {//内蒙版本，特定区县使用区县代码作为表尾
            sjdm = qxdm;
        } else {
            sjdm = jgXzbwxxMapper.getFdmByQxdm(qxdm);
        }

        return sjdm;
    }

    /**
     * Returns the configured date parsed by CalendarUtil.formatDate. When no date is set, it
     * returns the current moment minus one day, keeping the time of day.
     */
    private Date getLastDate(){
        Date date = null;
        String dateStr = AppConfig.getProperty("platform.bwrzxztj.quartz.date");
        if(StringUtils.isNotBlank(dateStr)){
            date=CalendarUtil.formatDate(dateStr);
        }else{
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE,-1);
            date = calendar.getTime();
        }

        return date;
    }
}
