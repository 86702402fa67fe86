/*
 * Returns a new Date for the current instant on each call.
 */
package cn.syvatec.realestate.util;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static Date now() {
        return new Date();
    }
}
