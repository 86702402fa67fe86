/*
 * Formats Dates into fixed text patterns and parses three patterns back into Dates, using the JVM
 * default time zone and locale. Every formatter returns null for a null date, and every parser
 * returns null for blank input or for a parse error, which is logged. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package cn.syvatec.realestate.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 公共方法
 * @ClassName cn.syvatec.realestate.util.PublicUtil
*/
public class PublicUtil {
    /**
     * Declared before the date constant below so that it is already set when class initialization
     * runs convertStrTodate3, which may log.
     */
    private static final Logger logger = LoggerFactory.getLogger(PublicUtil.class);

    public static final String DATE_FORMAT_YMDHMS="yyyyMMddHHmmss";

    public static final String DATE_FORMART="yyyy年MM月dd日";

    /**
     * Parsed once when the class initializes; it is null if that parse fails.
     */
    public static final Date DZZZ_FILECENTER_OLD_TIME=PublicUtil.convertStrTodate3("2022-04-02");;
    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr(Date date){
        if(null!=date){
            // Gives year, month and day joined by the Chinese year, month and day characters, with
            // a two-digit month and day.
            SimpleDateFormat sdfYmd=new SimpleDateFormat(DATE_FORMART);
            return sdfYmd.format(date);
        }
        return null;
    }

    /**
     * Requires a non-null date; the result is epoch milliseconds as decimal text, so 1500 ms past
     * the epoch gives "1500".
     */
    public static String dateToStamp(Date date) {
        // 指定日期的毫秒数
        long ts = date.getTime();
        //将毫秒数转换成String
        return String.valueOf(ts);
    }
    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr2(Date date){
        if(null!=date){
            // HH is the 0 to 23 hour, so afternoon times keep their 24-hour form.
            SimpleDateFormat sdfYmdHms=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdfYmdHms.format(date);
        }
        return null;
    }

    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr3(Date date){
        if(null!=date){
            SimpleDateFormat sdfYmdHms=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            return sdfYmdHms.format(date);
        }
        return null;
    }

    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr4(Date date){
        if(null!=date){
            // Milliseconds follow the seconds after a space, as three digits.
            SimpleDateFormat sdfYmdHms=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss SSS");
            return sdfYmdHms.format(date);
        }
        return null;
    }
    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr5(Date date){
        if(null!=date){
            SimpleDateFormat sdfYmd=new SimpleDateFormat("yyyy-MM-dd");
            return sdfYmd.format(date);
        }
        return null;
    }

    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr6(Date date){
        if(null!=date){
            // Fourteen digits with no separators and the year first, so the strings sort in time
            // order.
            SimpleDateFormat sdfYmd=new SimpleDateFormat(DATE_FORMAT_YMDHMS);
            return sdfYmd.format(date);
        }
        return null;
    }

    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr7(Date date){
        if(null!=date){
            SimpleDateFormat sdfYmd=new SimpleDateFormat("yyyyMMdd");
            return sdfYmd.format(date);
        }
        return null;
    }

    /**
     * 日期转化为字符串
     * @param date 日期
     * @return String
     */
    public static  String convertDateToStr8(Date date){
        if(null!=date){
            // Seventeen digits: the fourteen of convertDateToStr6 followed by three millisecond
            // digits.
            SimpleDateFormat sdfYmdHms=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            return sdfYmdHms.format(date);
        }
        return null;
    }
    /**
     * 字符串日期转化为date
     * @param str 日期字符串
     * @return Date
     */
    public static  Date convertStrTodate(String str){
        Date date=null;
        try {
            if(StringUtils.isNotBlank(str)){
                SimpleDateFormat sdfYmdHms=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The formatter is lenient by default, so out-of-range fields roll over, for
                // example month 13 becomes January of the next year, and text after the pattern is
                // ignored.
                date=sdfYmdHms.parse(str);
            }
        } catch (ParseException e) {
            logger.error("convertStrTodate",e);
        }
        return date;
    }

    /**
     * 字符串日期转化为date
     * @param str 日期字符串
     * @return Date
     */
    public static  Date convertStrTodate2(String str){
        Date date=null;
        try {
            if(StringUtils.isNotBlank(str)){
                SimpleDateFormat sdfYmdHms=new SimpleDateFormat("yyyy年MM月dd日");
                date=sdfYmdHms.parse(str);
            }
        } catch (ParseException e) {
            logger.error("convertStrTodate",e);
        }
        return date;
    }

    /**
     * 字符串日期转化为date
     * @param str 日期字符串
     * @return Date
     */
    public static  Date convertStrTodate3(String str){
        Date date=null;
        try {
            if(StringUtils.isNotBlank(str)){
                SimpleDateFormat sdfYmdHms=new SimpleDateFormat("yyyy-MM-dd");
                // Only the leading date part is read, so a full "yyyy-MM-dd HH:mm:ss" string
                // parses to midnight of that day.
                date=sdfYmdHms.parse(str);
            }
        } catch (ParseException e) {
            logger.error("convertStrTodate",e);
        }
        return date;
    }

}
