/*
 * Static date helpers. One returns the current time; the other formats a date as yyyy-MM-dd
 * HH:mm:ss, passing null through as null.
 */
package cn.syvatec.realestate.wjgl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    public static Date getCurrDate() {
        return new Date();
    }

    /**
     * 日期转 yyyy-MM-dd HH:mm:ss 字符串
     */
    public static String convertDateToStr2(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private DateUtils() {
    }
}
