/*
 * Helpers returning the current moment and the first and last millisecond of the previous calendar
 * day in the default time zone.
 */
package cn.syvatec.realestate.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Current time and yesterday's bounds.
 */
public final class DateUtil {

    private DateUtil() {
    }

    public static Date now() {
        return new Date();
    }

    /**
     * The current time, as a timestamp of a record.
     */
    public static Date getDateTime() {
        // Same as now(): a new Date of this instant.
        return new Date();
    }

    /**
     * Yesterday at 00:00:00.000.
     */
    public static Date getYesterdayStart() {
        Calendar calendar = yesterday();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Yesterday at 23:59:59.999.
     */
    public static Date getYesterdayEnd() {
        // Each call reads the clock anew, so a start and an end taken either side of midnight fall
        // on different days.
        Calendar calendar = yesterday();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    private static Calendar yesterday() {
        Calendar calendar = Calendar.getInstance();
        // Adding -1 to the day rolls month and year back as needed: 1 March gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar;
    }
}
