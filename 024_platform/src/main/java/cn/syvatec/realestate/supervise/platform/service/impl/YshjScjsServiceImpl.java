/*
 * Computes handling durations for records fetched through YshjScjsMapper and writes them back:
 * yshjScjs loads a range of rows, MathCount scores each row's zy and dy intervals in half-day
 * units, and updateScById stores the two scores plus a total. Scoring depends on the hour each
 * date falls in, whether the mapper marks a date as type "2", and the mapper's count of
 * non-holiday days between the two dates, so every row costs several database calls. Dates are
 * read in the JVM default time zone through Calendar.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.dao.YshjScjsMapper;
import cn.syvatec.realestate.supervise.platform.model.GxYshjEsfblsctj;
import cn.syvatec.realestate.supervise.platform.service.YshjScjsService;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预审汇集办理时长计算
 *
 */
@Service
public class YshjScjsServiceImpl implements YshjScjsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(YshjScjsService.class);

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    YshjScjsMapper yshjScjsMapper;

    /**
     * Compares era, year and day-of-year after loading both dates into default-zone calendars, so
     * two times on one calendar day match whatever their hours; a null argument throws
     * IllegalArgumentException instead of returning false.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The date must not be null");
        }
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The date must not be null");
        }
    }

    /**
     * Rows are processed and updated one at a time with no batching, so a failure part-way leaves
     * earlier rows already updated.
     */
    @Override
    public void yshjScjs(int startNum, int endNum) {
        LOGGER.info("执行sql查询表数据，起始点：" + startNum + ", 结束点：" + endNum);
        // Both bounds are passed to the mapper unchanged; an empty or null result simply does
        // nothing.
        List<GxYshjEsfblsctj> gxYshjEsfblsctjs = yshjScjsMapper.getGxYshjList(startNum, endNum);
        if (CollectionUtils.isNotEmpty(gxYshjEsfblsctjs)) {
            for (GxYshjEsfblsctj gxYshjEsfblsctj : gxYshjEsfblsctjs) {
                Date zyslsj = gxYshjEsfblsctj.getZyslsj();
                Date dyslsj = gxYshjEsfblsctj.getDyslsj();
                Date zydbsj = gxYshjEsfblsctj.getZydbsj();
                Date dydbsj = gxYshjEsfblsctj.getDydbsj();
                // A null sfhbdj counts as 0, so only an explicit 1 switches the row to the
                // merged-flow total.
                int sfhbdj = gxYshjEsfblsctj.getSfhbdj() == null ? 0 : gxYshjEsfblsctj.getSfhbdj();
                boolean isHblc = false;
                if (sfhbdj == 1) {
                    isHblc = true;
                }
                // Any of the four dates being null makes isSameDay throw, which aborts the whole
                // loop.
                Map scMap = MathCount(isHblc, zyslsj, dyslsj, zydbsj, dydbsj);
                // The map values are always boxed Doubles put by MathCount, so these casts and
                // unboxings cannot fail.
                double zydbsc = (Double) scMap.get("zydbsc");
                double dydbsc = (Double) scMap.get("dydbsc");
                double zsc = (Double) scMap.get("zsc");
                yshjScjsMapper.updateScById(zydbsc, dydbsc, zsc, gxYshjEsfblsctj.getId());
            }
        }
    }

    /**
     * 计算过程方法
     *
     * @param isHblc 是否合并流程
     * @param zyslsj
     * @param dyslsj
     * @param zydbsj
     * @param dydbsj
     * @return
     */
    private Map MathCount(boolean isHblc, Date zyslsj, Date dyslsj, Date zydbsj, Date dydbsj) {
        Map resultMap = new HashMap();
        Double zysc = 0D;
        Double dysc = 0D;
        Double zsc = 0D;
        // All hours and holiday flags are read up front, so each call makes four checkHoliday
        // queries even when a branch never uses them.
        boolean zyIsSameDay = isSameDay(zyslsj, zydbsj);
        boolean dyIsSameDay = isSameDay(dyslsj, dydbsj);
        Calendar cal = Calendar.getInstance();
        cal.setTime(zyslsj);
        int zyslHour = cal.get(Calendar.HOUR_OF_DAY);
        cal.setTime(zydbsj);
        int zydbHour = cal.get(Calendar.HOUR_OF_DAY);
        int zydbMin = cal.get(Calendar.MINUTE);
        cal.setTime(dyslsj);
        int dyslHour = cal.get(Calendar.HOUR_OF_DAY);
        cal.setTime(dydbsj);
        int dydbHour = cal.get(Calendar.HOUR_OF_DAY);
        int dydbMin = cal.get(Calendar.MINUTE);
        boolean isZyslHoliday = checkHoliday(zyslsj);
        boolean isZydbHoliday = checkHoliday(zydbsj);
        boolean isDyslHoliday = checkHoliday(dyslsj);
        boolean isDydbHoliday = checkHoliday(dydbsj);

        //同日：11点后受理且14:30前办结、同为上午或同为下午计0.5，上午受理下午办结计1.0；跨天：受理日下午0.5/上午1.0，办结日上午0.5/下午1.0，休息日计0，再加中间工作日
        if (!zyslsj.after(zydbsj)) {
            if (zyIsSameDay) {
                // Worked case: accepted 11:20, finished 14:10 on the same day gives 0.5 here;
                // accepted 09:00, finished 15:00 falls through to the 1.0 branch.
                if ((zyslHour >= 11 && zydbHour < 14) || (zyslHour >= 11 && zydbHour == 14 && zydbMin < 30)) {
                    zysc = 0.5;
                } else if (zyslHour >= 12 && zydbHour >= 12) {
                    zysc = 0.5;
                } else if (zyslHour < 12 && zydbHour < 12) {
                    zysc = 0.5;
                } else if (zyslHour < 12 && zydbHour > 12) {
                    zysc = 1D;
                } else {
                    zysc = 0D;
                }
            } else {
//                判断受理时段
                if (isZyslHoliday) {
                    zysc = 0D;
                } else if (zyslHour >= 12) {
                    zysc = 0.5;
                } else {
                    zysc = 1D;
                }
//                判断下午或者上午交件
                if (isZydbHoliday) {
                    zysc += 0D;
                } else if (zydbHour >= 12) {
                    zysc += 1;
                } else {
                    zysc += 0.5;
                }
//                计算中间
                int passDays = getNotHolidayCount(zyslsj, zydbsj);
                zysc += passDays; //zysc + 中间工作日
            }
        } else {
            // A completion earlier than acceptance is scored as half a day rather than a negative
            // span.
            zysc = 0.5;
        }

        //同日：11点后受理且14:30前办结、同为上午或同为下午计0.5，上午受理下午办结计1.0，其余计0.5；跨天：受理日下午0.5/上午1.0，办结日上午0.5/下午1.0，休息日计0，再加中间工作日
        if (!dyslsj.after(dydbsj)) {
            if (dyIsSameDay) {
                if ((dyslHour >= 11 && dydbHour < 14) || (dyslHour >= 11 && dydbHour == 14 && dydbMin < 30)) {
                    dysc = 0.5;
                } else if (dyslHour >= 12 && dydbHour >= 12) {
                    dysc = 0.5;
                } else if (dyslHour <= 12 && dydbHour <= 12) {
                    dysc = 0.5;
                } else if (dyslHour < 12 && dydbHour > 12) {
                    dysc = 1D;
                } else {
                    dysc = 0.5;
                }
            } else {
//                判断受理时段
                if (isDyslHoliday) {
                    dysc = 0D;
                } else if (dyslHour >= 12) {
                    dysc = 0.5;
                } else {
                    dysc = 1D;
                }
//                判断下午或者上午交件
                if (isDydbHoliday) {
                    dysc += 0D;
                } else if (dydbHour >= 12) {
                    dysc += 1;
                } else {
                    dysc += 0.5;
                }
//                计算中间
                int passDays = getNotHolidayCount(dyslsj, dydbsj);
                dysc += passDays; //dysc + 中间工作日
            }
        } else {
            dysc = 0.5;
        }
//        zysc计算结果为0时按0.5计
        if(zysc == 0D){
            zysc = 0.5;
        }
//        dysc计算结果为0时按0.5计
        if(dysc == 0D){
            dysc = 0.5;
        }
//        总用时，合并流程取较大值
        if (isHblc) {
            zsc = Math.max(zysc,dysc);
        } else {
            zsc = zysc + dysc;
        }

        resultMap.put("zydbsc", zysc);
        resultMap.put("dydbsc", dysc);
        resultMap.put("zsc", zsc);
        return resultMap;
    }

    /**
     * 获取起止日期之间的非休息日天数
     *
     * @param ksDate
     * @param jsDate
     * @return
     */
    private int getNotHolidayCount(Date ksDate, Date jsDate) {
        // Both dates are reduced to CalendarUtil.sdf strings, so the mapper works on whatever
        // granularity that format keeps.
        String ksrq = CalendarUtil.sdf.format(ksDate);
        String jsrq = CalendarUtil.sdf.format(jsDate);
        return yshjScjsMapper.getNotHolidayCount(ksrq, jsrq);
    }

    /**
     * 判断是否为休息日
     *
     * @param date
     * @return
     */
    private boolean checkHoliday(Date date) {
        String checkRq = CalendarUtil.sdf.format(date);
        // A null or any other type string returns false, so dates missing from the calendar table
        // are treated as working days.
        String dateType = yshjScjsMapper.checkHoliday(checkRq);
        if ("2".equals(dateType)) { //休息日
            return true;
        }
        return false;
    }

}
