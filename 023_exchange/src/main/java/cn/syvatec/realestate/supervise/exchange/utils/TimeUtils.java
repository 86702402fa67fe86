/*
 * Converts between Date and text with a new SimpleDateFormat per call, because those formatters
 * are not thread-safe; null or blank inputs give null.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串的转换
 */
public class TimeUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStr(Date date) {
        return getDateFormat(date, DATE_TIME);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToString(Date date) {
        return getDateFormat(date, DATE_TIME);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd 的字符串转为日期
     */
    public static Date timeToDate(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        String value = time.trim();
        try {
            // The length picks the pattern: a value of 10 characters or fewer uses yyyy-MM-dd, and
            // anything longer uses the full date-time pattern. A value that ends at hours and
            // minutes therefore fails and is rethrown as IllegalArgumentException.
            return new SimpleDateFormat(value.length() > 10 ? DATE_TIME : "yyyy-MM-dd").parse(value);
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式错误:" + time, e);
        }
    }

    public static String getDateFormat(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
