/*
 * Stand-in for cn.syvatec.estateplat.utils.CalendarUtil, the maker's date formatting helpers (not on Maven Central).
 * Day strings are yyyy-MM-dd, times yyyy-MM-dd HH:mm:ss.
 */
package cn.syvatec.estateplat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CalendarUtil {

    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat sdf_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat sdf_point_YM = new SimpleDateFormat("yyyy.MM");

    private static final String DAY = "yyyy-MM-dd";

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private CalendarUtil() {
    }

    /** Now, in the given pattern. */
    public static String getNowTime(String pattern) {
        return format(new Date(), pattern);
    }

    /** Now, to the second. */
    public static Date getCurHMSDate() {
        return parse(getNowTime(TIME), TIME);
    }

    /** A yyyy-MM-dd HH:mm:ss text as a date; null for blank or unreadable text. */
    public static Date getHMSDateByString(String text) {
        return parse(text, TIME);
    }

    /** A time (yyyy-MM-dd HH:mm:ss) or day (yyyy-MM-dd or yyyyMMdd) text as a date; null for blank or unreadable text. */
    public static Date formatDate(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.length() > DAY.length()) {
            return parse(trimmed, TIME);
        }
        return parse(trimmed, trimmed.matches("\\d{8}") ? "yyyyMMdd" : DAY);
    }

    /** A date, or a day or time text, as a date; null for anything else. */
    public static Date formatObjectToDate(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        return value == null ? null : formatDate(value.toString());
    }

    /** yyyyMMdd. */
    public static String formatDateStr(Date date) {
        return format(date, "yyyyMMdd");
    }

    /** yyyyMMdd. */
    public static String formatYMdDateStr(Date date) {
        return format(date, "yyyyMMdd");
    }

    /** yyyy-MM-dd. */
    public static String formatDateToString(Date date) {
        return format(date, DAY);
    }

    /** yyyy-MM-dd. */
    public static String formateDatetoStr(Date date) {
        return format(date, DAY);
    }

    /** yyyy-MM-dd HH:mm:ss. */
    public static String formatDateTime(Date date) {
        return format(date, TIME);
    }

    /** yyyy年MM月dd日; "" for null. */
    public static String formateToStrChinaYMDDate(Date date) {
        return date == null ? "" : format(date, "yyyy年MM月dd日");
    }

    /** The year, yyyy. */
    public static String getDateYear(Date date) {
        return format(date, "yyyy");
    }

    /** The month, MM. */
    public static String getDateMonth(Date date) {
        return format(date, "MM");
    }

    /** Today, yyyy-MM-dd. */
    public static String getDefaultDay() {
        return getNowTime(DAY);
    }

    /** The first day of this month, yyyy-MM-dd. */
    public static String getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), DAY);
    }

    /** The first day of last month, yyyy-MM-dd. */
    public static String getPreviousMonthFirst() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), DAY);
    }

    /** The last day of last month, yyyy-MM-dd. */
    public static String getPreviousMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), DAY);
    }

    /** The day (yyyy-MM-dd) days after the given one. */
    public static String addDay(String day, int days) {
        Date date = parse(day, DAY);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DAY);
    }

    /** The day (yyyy-MM-dd) days before the given one. */
    public static String subDay(String day, int days) {
        return addDay(day, -days);
    }

    private static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
