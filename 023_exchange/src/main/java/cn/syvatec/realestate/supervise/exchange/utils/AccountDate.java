/*
 * Builds date ranges as text with a fresh SimpleDateFormat per call: getEveryday walks a Calendar
 * forward a day at a time, and both getPastDays variants parse an end date and step the Calendar
 * back. Unparseable input is rethrown as IllegalArgumentException carrying the offending text.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计用的日期区间：两个日期之间的每一天，以及截至某日（默认今天）的前若干天。
 */
public class AccountDate {

    /**
     * 开始日期至结束日期（含两端）的每一天，yyyy-MM-dd
     */
    public static List<String> getEveryday(String beginDate, String endDate) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(beginDate));
            Date end = sdf.parse(endDate);
            // Inclusive on both ends: an equal begin and end give one entry, and a begin after the
            // end gives an empty list; Calendar.add carries across month and year ends.
            while (!cal.getTime().after(end)) {
                days.add(sdf.format(cal.getTime()));
                cal.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误:" + beginDate + "," + endDate, e);
        }
        return days;
    }

    /**
     * 今天之前的 past 天：begin 为 past 天前，end 为今天，yyyy-MM-dd
     */
    public static Map<String, String> getPastDays(int past) {
        return getPastDays(past, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "-");
    }

    /**
     * endDate 之前的 past 天：begin 为 past 天前，end 为 endDate；日期以 separator 分隔年月日
     */
    public static Map<String, String> getPastDays(int past, String endDate, String separator) {
        // The separator sits between the pattern letters, so an empty separator gives yyyyMMdd and
        // a slash gives yyyy/MM/dd.
        String pattern = "yyyy" + separator + "MM" + separator + "dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误:" + endDate, e);
        }
        Map<String, String> map = new HashMap<>();
        map.put("end", sdf.format(cal.getTime()));
        // Subtracts past days from the parsed end: past 7 puts begin seven days before end, a span
        // of eight calendar days, and past 0 makes begin equal to end.
        cal.add(Calendar.DATE, -past);
        map.put("begin", sdf.format(cal.getTime()));
        return map;
    }
}
