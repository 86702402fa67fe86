package cn.syvatec.realestate.supervise.platform.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates and quarters of the statistics pages and jobs.
 */
public class DateUtil {

    public static Date now() {
        return new Date();
    }

    /** date in the given pattern; null gives "". */
    public static String getDateFormat(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /** yyyyMMddHHmmssSSS: a number for record codes. */
    public static String convertDateToStr2(Date date) {
        return getDateFormat(date, "yyyyMMddHHmmssSSS");
    }

    /** yyyy-MM-dd HH:mm:ss for logs. */
    public static String convertDateToStr3(Date date) {
        return getDateFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** Minutes from {@code end} to {@code start} as text (start later than end gives a positive count). */
    public static String getDatePoor(Date start, Date end) {
        return String.valueOf((start.getTime() - end.getTime()) / (60 * 1000));
    }

    /** First day (00:00) of the current quarter. */
    public static Date getNowQuarterStartTime() {
        return quarterStart(Calendar.getInstance(), 0).getTime();
    }

    /** Today as yyyy-MM-dd: the closing date of a statistics run fired by its schedule. */
    public static String getQuartzTime(String schedule) {
        return getDateFormat(new Date(), "yyyy-MM-dd");
    }

    /**
     * yyyy-MM of the last month of the previous quarter: the period under which the previous quarterly
     * run stored its closing figures, which are the opening figures of this quarter.
     */
    public static String getQuarter() throws ParseException {
        Calendar c = quarterStart(Calendar.getInstance(), 0);
        c.add(Calendar.MONTH, -1);
        return getDateFormat(c.getTime(), "yyyy-MM");
    }

    /** "第N季度" of a yyyy-MM-dd date. */
    public static String GetQuarterByDate(String date) {
        int month = Integer.parseInt(date.substring(5, 7));
        return "第" + ((month - 1) / 3 + 1) + "季度";
    }

    /** Last day of quarter {@code jd} (1-4) of {@code year}. */
    public static Date getLastDayOfMonth(int year, int jd) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, jd * 3 - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /** 31 December of {@code year}. */
    public static Date getCurrYearLast(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.DECEMBER, 31);
        return c.getTime();
    }

    /** First day of the quarter of {@code date}, yyyy-MM-dd. */
    public static String getSeasonStartDate(Date date) {
        return getDateFormat(quarterStart(calendar(date), 0).getTime(), "yyyy-MM-dd");
    }

    /** Last day of the quarter of {@code date}, yyyy-MM-dd. */
    public static String getSeasonEndDate(Date date) {
        Calendar c = quarterStart(calendar(date), 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return getDateFormat(c.getTime(), "yyyy-MM-dd");
    }

    /** First day of the quarter before the one of {@code date}, yyyy-MM-dd. */
    public static String getStartQuarter(Date date) {
        return getDateFormat(quarterStart(calendar(date), -1).getTime(), "yyyy-MM-dd");
    }

    /** Last day of the quarter before the one of {@code date}, yyyy-MM-dd. */
    public static String getLastQuarter(Date date) {
        Calendar c = quarterStart(calendar(date), 0);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return getDateFormat(c.getTime(), "yyyy-MM-dd");
    }

    /** part/total as a percentage with two decimals, e.g. "25.00%"; a total of 0 gives "0.00%". */
    public static String percentFormat(int part, int total) {
        return DataUtil.formatPercent(part, total);
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** First day of the quarter of c, moved by {@code quarters} quarters. */
    private static Calendar quarterStart(Calendar c, int quarters) {
        int month = c.get(Calendar.MONTH) / 3 * 3 + quarters * 3;
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(c.get(Calendar.YEAR), 0, 1);
        start.add(Calendar.MONTH, month);
        return start;
    }
}
