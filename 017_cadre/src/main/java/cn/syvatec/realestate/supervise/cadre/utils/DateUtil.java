/*
 * Formats dates as text, either a supplied Date with a caller's pattern or values taken from the
 * current clock. Each method builds its own Calendar or SimpleDateFormat, so calls share no state
 * and use the JVM's default time zone and locale.
 */
package cn.syvatec.realestate.supervise.cadre.utils;

import cn.syvatec.estateplat.utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *
 * @描述 时间类
 */
public class DateUtil {
    private DateUtil(){

    }
    /**
     * date转指定dateformat的String
     * @param date  输入时间
     * @param format 指定时间格式
     * @return String
     */
    public static String parseDate(Date date, String format){
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(date);
    }

    /**
     * 获取当前年份
     * @return String
     */
    public static String getCurrentYear(){

        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * 转换为**年**月**日
     * @return String
     */
    public static String getNowStr(){
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(DateUtils.now());
    }


    /**
     * 获取当前月第一天的日期
     * @return  String
     */
    public static String getMonthFirstDay() {

        // Only the day field is moved. For example, on the 17th of a month the calendar moves to
        // the 1st of that same month, keeping the current year, month and time of day.
        Calendar calendar = Calendar.getInstance();

        // 获取当前月第一天
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        SimpleDateFormat firstDay = new SimpleDateFormat("yyyy-MM-dd");
        return firstDay.format(calendar.getTime());
    }

}
