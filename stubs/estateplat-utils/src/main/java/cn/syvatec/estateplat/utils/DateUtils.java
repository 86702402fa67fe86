/*
 * Stand-in for cn.syvatec.estateplat.utils.DateUtils, the maker's date helpers (not on Maven Central).
 */
package cn.syvatec.estateplat.utils;

import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    public static Date now() {
        return new Date();
    }
}
