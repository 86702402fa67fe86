/*
 * A linear membership test that returns true only when value equals some element of strs. A null
 * array, a null value and null elements never match.
 */
package cn.syvatec.realestate.common.util;


/**
 * 通用工具
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * value 是否为 strs 中的一项
     */
    public static boolean indexOfStrs(String[] strs, String value) {
        if (strs == null || value == null) {
            return false;
        }
        for (String str : strs) {
            if (value.equals(str)) {
                return true;
            }
        }
        return false;
    }
}
