package cn.syvatec.realestate.supervise.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * Formats date with the SimpleDateFormat pattern; a null date gives an empty string.
     */
    public static String getTimeStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
