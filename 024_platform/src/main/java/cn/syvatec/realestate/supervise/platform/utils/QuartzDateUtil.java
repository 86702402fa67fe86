/*
 * Static helpers for monthly statistics. Some build date strings relative to the current time, or
 * to a given "yyyy-MM" month, by shifting a Calendar and formatting it. Others turn two counts
 * into percentage text for year-on-year change, overdue rate or share of a total. Every method
 * builds its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 处理时间
 */
public class QuartzDateUtil {

    /**
     * 返回当前时间上一个月的月份（MM）
     * @return
     */
    public static String getLastMonthStr() {
        SimpleDateFormat monthSdf = new SimpleDateFormat("MM");
        Date date = new Date();
        // 开始时间
        Calendar startDateTime = Calendar.getInstance();
        startDateTime.setTime(date);
        // Calendar carries the year: run in January, this yields December of the previous year and
        // returns "12".
        startDateTime.add(Calendar.MONTH, -1);
        date = startDateTime.getTime();
        return monthSdf.format(date);
    }

    /***
     * 获取某个时间，的前year年的，getDate月份的 日期
     * 若dateStr为空，默认为当前日期
     * @param dateStr
     * @param year
     * @param getDate
     * @return
     */
    public static String getDate(String dateStr , int year , int getDate) throws ParseException {
        SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        if(StringUtils.isNotBlank(dateStr)){
            // A non-blank dateStr must start with the "yyyy-MM" form or parse throws
            // ParseException; the day becomes the 1st, while a blank value keeps the current date.
            date = monthSdf.parse(dateStr);
        }
        // 开始时间
        Calendar startDateTime = Calendar.getInstance();
        startDateTime.setTime(date);
        startDateTime.add(Calendar.YEAR, -year);
        // Years are subtracted first, then months, with carry into the year: a March input with
        // year 1 and getDate 2 gives January of two years earlier.
        startDateTime.add(Calendar.MONTH, -getDate);
        date = startDateTime.getTime();
        return monthSdf.format(date);
    }

    /**
     * 传入时间的年年初
     * @param year
     * @return
     * @throws ParseException
     */
    public static String getYearStartDate(int year) throws ParseException {
        SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        // 开始时间
        Calendar startDateTime = Calendar.getInstance();
        startDateTime.setTime(date);
        startDateTime.set(Calendar.YEAR, startDateTime.get(Calendar.YEAR) - year);
        // Only year and month change, and the output shows only year and month, so the result is
        // always "<current year - year>-01".
        startDateTime.set(Calendar.MONTH, 0);
        date = startDateTime.getTime();
        return monthSdf.format(date);
    }

    /**
     *  计算同比
     * @param count1
     * @param count2
     * @return
     */
    public static String countYoy(int count1,int count2){
        String result = "";
        double i = 0;
        // The larger value is the gain or loss and the smaller one the base: count1=150,
        // count2=100 gives 50/100*100 = "增长50.00%". A base of zero or less, or equal counts, gives
        // "/".
        if(count1>count2){
            if(count2 == 0 || count2 < 0){
                result = "/";
                return result;
            }
            i = (double)(count1-count2)/count2*100;
            String str = String.format("%.2f", i);
            result= "增长"+ str+"%";
        }else if(count1<count2){
            if(count1 == 0 || count1 < 0){
                result = "/";
                return result;
            }
            // The decrease divides by count2, the larger value: count1=80, count2=100 gives
            // 20/100*100 = "下降20.00%".
            i = (double)(count2-count1)/count2*100;
            String str = String.format("%.2f", i);
            result = "下降"+ str+"%";
        }else{
            i = 0;
            result = "/";
        }
        return result;
    }


    /**
     * Same rules and output as the int version, for decimal counts.
     */
    public static  String countYoy(double count1,double count2){
        String result = "";
        double i = 0;
        if(count1>count2){
            if(count2 == 0 || count2 < 0){
                result = "/";
                return result;
            }
            i = (count1-count2)/count2*100;
            String str = String.format("%.2f", i);
            result= "增长"+ str+"%";
        }else if(count1<count2){
            if(count1 == 0 || count1 < 0){
                result = "/";
                return result;
            }
            i = (count2-count1)/count2*100;
            String str = String.format("%.2f", i);
            result = "下降"+ str+"%";
        }else{
            i = 0;
            result = "/";
        }
        return result;
    }


    /**
     *  计算超期率 （超期量/办结量 * 100）
     * @param bjl //办结量
     * @param cql //超期量
     * @return
     */
    public static String countOverrunRate(int bjl,int cql){
        String result = "";
        double i = 0;
        // A zero in either count short-circuits to "0%"; otherwise bjl=40 and cql=3 give 3/40*100
        // = "7.50%".
        if(cql == 0 || bjl == 0){//如果超期量或办结量为0 ，则返回0%
            result = "0%";
            return result;
        }else{
            i = (double)cql/bjl*100;
            String str = String.format("%.2f", i);
            result= str+"%";
            return result;
        }
    }

    /**
     * 获取前几个月所在的年份
     * @param month
     * @return
     */
    public static String getYearStr(int month){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // 开始时间
        Calendar startDateTime = Calendar.getInstance();
        startDateTime.setTime(date);
        // Lenient Calendar rolls a negative month into the previous year, so month=2 in January
        // formats the year before.
        startDateTime.set(Calendar.MONTH, startDateTime.get(Calendar.MONTH) - month);
        date = startDateTime.getTime();
        return sdf.format(date);
    }

    /**
     * 获取前几年的年份
     * @param year
     * @return
     */
    public static String getYear(int year){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // 开始时间
        Calendar startDateTime = Calendar.getInstance();
        startDateTime.setTime(date);
        // Returns only the four-digit year, for example the previous year when year is 1.
        startDateTime.set(Calendar.YEAR, startDateTime.get(Calendar.YEAR) - year);
        date = startDateTime.getTime();
        return sdf.format(date);
    }

    /**
     * 格式化时间
     * @param date
     * @return
     */
    public static String getFormatDate(Date date){
        // The pattern gives Chinese-style dates such as "2024年05月03日" form with zero-padded month
        // and day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return  simpleDateFormat.format(date);
    }

    /**
     * 面积同比值
     * @param count1
     * @param count2
     * @return
     */
    public static String countMjTb(double count1,double count2){
        String result = "";
        double i = 0;
        // Unlike countYoy there is no growth/decline word, so the sign of the change is lost. Zero
        // values give "0%", and equal values give "0.0%" because i is a double concatenated
        // directly.
        if(count1>count2){
            if(count2 == 0 ){
                result = "0%";
                return result;
            }
            i = (count1-count2)/count2*100;
            String str = String.format("%.2f", i);
            result= str+"%";
        }else if(count1<count2){
            if(count1 == 0 ){
                result = "0%";
                return result;
            }
            i = (count2-count1)/count2*100;
            String str = String.format("%.2f", i);
            result = str+"%";
        }else{
            i = 0;
            result = i+"%";
        }
        return result;
    }

    /**
     * 同比
     * @param count1
     * @param count2
     * @return
     */
    public static String countTsTb(Double count1,Double count2){
        String result = "";
        double i = 0;
        // The Double arguments are unboxed for the comparisons, so a null argument throws
        // NullPointerException. Otherwise the rules match countMjTb: 120 against 100 gives
        // "20.00%".
        if(count1>count2){
            if(count2 == 0.0 ){
                result = "0%";
                return result;
            }
            i = (count1-count2)/count2*100;
            String str = String.format("%.2f", i);
            result= str+"%";
        }else if(count1<count2){
            if(count1 == 0.0 ){
                result = "0%";
                return result;
            }
            i = (count2-count1)/count2*100;
            String str = String.format("%.2f", i);
            result = str+"%";
        }else{
            i = 0;
            result = i+"%";
        }
        return result;
    }

    /**
     * 计算百分比
     * @param num
     * @param total
     * @return
     */
    public static String  formatPercent(int num, int total) {
        BigDecimal numB = BigDecimal.valueOf(num);
        BigDecimal totalB = BigDecimal.valueOf(total);
        // The result has two decimals and rounds half up: num=1, total=3 gives 100/3 = "33.33%". A
        // total of zero gives "0.00%" instead of a division error.
        return totalB == null ? "0.00%" : totalB.compareTo(new BigDecimal(0))==0 ? "0.00%" :numB == null ? "0.00%" : numB.multiply(new BigDecimal(100)).divide(totalB, 2,BigDecimal.ROUND_HALF_UP) + "%";
    }

    public static String formatDouble2Str(Double value) {
        // value is a fraction: 0.1234 formats as "12.34%". A null value throws
        // NullPointerException on unboxing.
        return String.format("%.2f", value*100) + '%';
    }
}
