package cn.syvatec.realestate.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting.
 */
public final class DateUtils {

    public static final String DATETIME_FORMAT_YMDHMS = "yyyyMMddHHmmss";

    public static final String DATETIME_FORMAT_YMDHMSS = "yyyyMMddHHmmssSSS";

    private DateUtils() {
    }

    /**
     * The date in the given SimpleDateFormat pattern; null for a null date.
     */
    public static String formatTime(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
