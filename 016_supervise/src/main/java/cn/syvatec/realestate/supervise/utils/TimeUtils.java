/*
 * Delegates unchanged to the common TimeUtils.getTimeStr, so its handling of dates and patterns
 * applies here.
 */
package cn.syvatec.realestate.supervise.utils;

import java.util.Date;

/**
 * 时间格式化，同 common.TimeUtils
 */
public class TimeUtils {

    public static String getTimeStr(Date date, String pattern) {
        return cn.syvatec.realestate.supervise.common.TimeUtils.getTimeStr(date, pattern);
    }
}
