/*
 * Formats a Date as local time to the second, building a new SimpleDateFormat on each call so
 * threads never share a formatter.
 */
package cn.syvatec.realestate.supervise.court.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /** yyyy-MM-dd HH:mm:ss */
    public static String formateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
