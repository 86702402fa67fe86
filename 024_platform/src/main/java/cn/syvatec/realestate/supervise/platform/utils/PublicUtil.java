package cn.syvatec.realestate.supervise.platform.utils;

import java.util.Date;

import com.alibaba.fastjson.JSON;
import org.apache.commons.lang3.StringUtils;

/**
 * Date texts, JSON check and masking of personal fields (platform.field.desensitization).
 */
public class PublicUtil {

    /** yyyy-MM-dd HH:mm:ss */
    public static String convertDateToStr2(Date date) {
        return DateUtil.getDateFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy年MM月dd日 HH:mm:ss SSS (log timings) */
    public static String convertDateToStr4(Date date) {
        return DateUtil.getDateFormat(date, "yyyy年MM月dd日 HH:mm:ss SSS");
    }

    /** yyyy-MM-dd */
    public static String convertDateToStr5(Date date) {
        return DateUtil.getDateFormat(date, "yyyy-MM-dd");
    }

    /** yyyyMMddHHmmss (file names) */
    public static String getDateyyyyMMddHHmmss(Date date) {
        return DateUtil.getDateFormat(date, "yyyyMMddHHmmss");
    }

    /** true when the text parses as a JSON object or array. */
    public static boolean isJson(String str) {
        if (StringUtils.isBlank(str)) {
            return false;
        }
        try {
            JSON.parse(str);
            String s = str.trim();
            return s.startsWith("{") || s.startsWith("[");
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Masks a personal field by its kind:
     * QLRMC (names) keep the first character; QLRZJH (ID numbers) keep the first 3 and the last 4
     * characters; dates (CFKSSJ, CFJSSJ, DYKSSJ, DYJSSJ) keep the year; DYJE (amounts) are hidden
     * whole; other kinds (CFJG, CFWH) keep the first 2 characters. Several values separated by commas
     * are masked one by one.
     */
    public static String desensitization(String value, String type) {
        if (StringUtils.isBlank(value)) {
            return value;
        }
        if (value.contains(",")) {
            String[] parts = value.split(",", -1);
            for (int i = 0; i < parts.length; i++) {
                parts[i] = desensitization(parts[i], type);
            }
            return StringUtils.join(parts, ",");
        }
        if ("QLRMC".equals(type)) {
            return mask(value, 1, 0);
        }
        if ("QLRZJH".equals(type)) {
            return value.length() > 7 ? mask(value, 3, 4) : mask(value, 1, 0);
        }
        if (StringUtils.endsWith(type, "SSJ")) {
            return value.length() > 4 ? value.substring(0, 4) + value.substring(4).replaceAll("\\d", "*") : value;
        }
        if ("DYJE".equals(type)) {
            return "***";
        }
        return mask(value, 2, 0);
    }

    private static String mask(String value, int head, int tail) {
        if (value.length() <= head + tail) {
            return value.length() <= 1 ? value : value.charAt(0) + StringUtils.repeat('*', value.length() - 1);
        }
        return value.substring(0, head) + StringUtils.repeat('*', value.length() - head - tail)
                + value.substring(value.length() - tail);
    }
}
