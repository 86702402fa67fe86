/*
 * Turns date text into a Date, choosing the pattern by the text's length and returning null
 * instead of throwing.
 */
package cn.syvatec.realestate.supervise.server.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 日期文本转日期：yyyyMMdd、yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss；空或不合格式时为null
     */
    public static Date strToDate(String str) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        String value = str.trim();
        // The trimmed length picks the pattern: 8 gives yyyyMMdd, 10 gives yyyy-MM-dd, and any
        // other length gives the date-time form.
        String pattern = value.length() == 8 ? "yyyyMMdd" : value.length() == 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict parsing rejects a month of 13 instead of rolling it into the next year.
            format.setLenient(false);
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
