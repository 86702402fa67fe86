/*
 * Stand-in for cn.syvatec.estateplat.utils.CommonUtil, the maker's value helpers (not on Maven Central).
 */
package cn.syvatec.estateplat.utils;

import java.math.BigDecimal;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** The value's text; "" for null. */
    public static String formatEmptyValue(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The value as a number; 0 for null, blank or text that is no number. */
    public static Double formatObjectToDouble(Object value) {
        BigDecimal number = toNumber(value);
        return number == null ? 0D : number.doubleValue();
    }

    /** The value as a whole number (decimals cut off); 0 for null, blank or text that is no number. */
    public static Integer formatObjectToInteger(Object value) {
        BigDecimal number = toNumber(value);
        return number == null ? 0 : number.intValue();
    }

    /** Whether the text is a whole number, with an optional sign. */
    public static boolean isInteger(String text) {
        return text != null && text.trim().matches("[+-]?\\d+");
    }

    /** Whether the text is one of the array's elements. */
    public static boolean indexOfStrs(String[] array, String text) {
        if (array != null) {
            for (String item : array) {
                if (item == null ? text == null : item.equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static BigDecimal toNumber(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
