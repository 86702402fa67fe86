/*
 * Runs two scheduled data-consistency comparisons, each behind its own property that defaults to
 * false. The certificate comparison turns configured unit groups, plus every remaining unit from
 * the database, into SQL condition fragments and passes them one by one to ConsistencyService. The
 * precise-query comparison uses the Chinese weekday name to pick today's region codes. It uses a
 * Redis set keyed by the comparison date to skip codes already done, so the job can be triggered
 * again on the same day.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ConsistencyMapper;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;
import cn.syvatec.realestate.supervise.utils.JedisPoolUtil;
import cn.syvatec.realestate.supervise.utils.XmlUtil;

import com.gtis.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

@Component
public class ConsistencyQuartz {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConsistencyQuartz.class);

    //缓存key的前缀
    private static final String CONSISTENCY_JZCX_IDENTIFIER = "CONSISTENCY_JZCX_IDENTIFIER_";

    @Autowired
    private ConsistencyService consistencyService;

    @Autowired
    private ConsistencyMapper consistencyMapper;

    /**
     * 获取星期
     * @param date
     * @return
     */
    private String getWeek(Date date){
        // Full weekday name in Chinese, whatever the default locale, as the switch below matches
        // only Chinese names.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 获取本周周一日期
     * @param date
     * @return
     */
    private Date getThisWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 获得当前日期是一个星期的第几天
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7 whatever the first day of the week is, so
        // the final shift is 2 minus that number. Wednesday (4) moves back 2 days to Monday.
        // Sunday is first moved to Saturday (7) and then back 5 days, so it maps to the Monday six
        // days earlier instead of the following day.
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        return cal.getTime();
    }

    /**
     * 数据一致性比对-新房电子证照
     */
    public void dzzzComparison() {
        Boolean dzzzComparisonFlag = AppConfig.getBooleanProperty("comparison.dzzz.quart.flag", false);
        if (dzzzComparisonFlag) {
            LOGGER.info("数据一致性-电子证照比对-开始执行");

            List<Map<String, String>> dwdms = consistencyMapper.getAllDzzzDwxx();
            Map<String, List<String>> dzzzMap = XmlUtil.getDzzzXfQxConfig();
            Set<String> keys = dzzzMap.keySet();
            List<String> dwdmList = new ArrayList<>();
            List<String> params = new ArrayList<>();
            for (String key : keys) {
                List<String> values = dzzzMap.get(key);
                // The values of one group are joined with or. For example, 01 and 02 give (a.dwdm
                // = 01 or a.dwdm = 02), with the codes inserted unquoted as given.
                String param = "(";
                for (int i = 0; i < values.size(); i++) {
                    param += "a.dwdm = " + values.get(i);
                    if (i < values.size() - 1) {
                        param += " or ";
                    }
                }
                param += ")";
                params.add(param);
                dwdmList.addAll(values);
            }

            // Every database unit not already in a configured group gets its own single-unit
            // fragment, appended after all the group fragments.
            for (Map<String, String> dwMap : dwdms) {
                String dwdm = CommonUtil.formatEmptyValue(dwMap.get("DWDM"));
                if (!dwdmList.contains(dwdm)) {
                    params.add("(a.dwdm = " + dwdm + ")");
                }
            }


            // Makes one service call per fragment, in order. An exception stops the remaining
            // fragments and skips the end log.
            for (String param : params) {
                consistencyService.dzzzComparison(param);
            }

            LOGGER.info("数据一致性-电子证照比对-执行结束");
        }
    }

    /**
     * 数据一致性-精准查询比对定时器
     */
    public void realTimeQueryComparison() {
        Boolean jzcxComparisonFlag = AppConfig.getBooleanProperty("comparison.jzcx.quart.flag", false);
        if (jzcxComparisonFlag) {
            String weekStr = getWeek(new Date());
            String bdrq = CalendarUtil.formatDateStr(new Date());
            LOGGER.info("数据一致性-精准查询比对-{}-开始执行", weekStr);
            String qxxxStr = "";
            switch (weekStr) {
                case "星期一":
                    qxxxStr = AppConfig.getProperty("comparison.jzcx.quart.qxdm.monday");
                    break;
                case "星期二":
                    qxxxStr = AppConfig.getProperty("comparison.jzcx.quart.qxdm.tuesday");
                    break;
                case "星期三":
                    qxxxStr = AppConfig.getProperty("comparison.jzcx.quart.qxdm.wednesday");
                    break;
                case "星期四":
                    qxxxStr = AppConfig.getProperty("comparison.jzcx.quart.qxdm.thursday");
                    break;
                case "星期五":
                    qxxxStr = AppConfig.getProperty("comparison.jzcx.quart.qxdm.friday");
                    break;
                case "星期六":
                    qxxxStr = AppConfig.getProperty("comparison.jzcx.quart.qxdm.saturday");
                    break;
                case "星期日":
                    qxxxStr = AppConfig.getProperty("comparison.jzcx.quart.qxdm.sunday");
                    break;
            }
            // Today's codes are comma-separated and not trimmed; for example, "320602,320611" runs
            // two comparisons.
            List<String> qhdmList = Arrays.asList(qxxxStr.split(","));

            Jedis jedis = null;
            //比对key
            String compareQxdmIdentifier = CONSISTENCY_JZCX_IDENTIFIER + bdrq;
            for (String qhdm : qhdmList) {
                try {
                    // A connection is taken for each code and returned in finally, so a failing
                    // code is logged and the loop moves on to the next one.
                    jedis = JedisPoolUtil.getJedis();
                    if (jedis.sismember(compareQxdmIdentifier, qhdm)) {
                        LOGGER.info("当前区县重复比对，{}", qhdm);
                    } else {
                        consistencyService.jzcxComparison(qhdm, bdrq);
                        // The code is recorded only after the comparison returns normally. A
                        // failed code is therefore retried by a later run on the same date, while
                        // a finished one is skipped.
                        jedis.sadd(compareQxdmIdentifier, qhdm);
                    }
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                } finally {
                    JedisPoolUtil.closeJedis(jedis);
                }
            }
            LOGGER.info("数据一致性-精准查询比对-{}-执行结束", weekStr);
        }
    }
}
