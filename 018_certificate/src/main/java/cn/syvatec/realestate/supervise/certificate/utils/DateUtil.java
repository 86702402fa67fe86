/*
 * Formats and parses dates with SimpleDateFormat. A new formatter is built on every call, so the
 * static methods share no formatter state between threads.
 */
package cn.syvatec.realestate.supervise.certificate.utils;

import cn.syvatec.estateplat.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {
    private DateUtil() {
    }

    /**
     * 按格式输出日期
     */
    public static String parseDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 同 parseDate
     */
    public static String getDateFormat(Date date, String format) {
        return parseDate(date, format);
    }

    /**
     * 按格式读日期；空或不合格式时为 null
     */
    public static Date parseStringToDate(String text, String format) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed first. parse(String) need not consume the whole text,
            // so characters after a valid date are ignored rather than rejected.
            return new SimpleDateFormat(format).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getCurrentYear() {
        // Uses the JVM's default time zone and locale.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getNowStr() {
        return new SimpleDateFormat("yyyy年MM月dd日").format(DateUtils.now());
    }
}
