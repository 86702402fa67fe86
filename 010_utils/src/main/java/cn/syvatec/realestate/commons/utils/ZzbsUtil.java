/*
 * Computes a single check character for a code string from its digits and uppercase letters, using
 * a running mod-36/mod-37 sum.
 */
package cn.syvatec.realestate.commons.utils;

public class ZzbsUtil {

    private static final String CHAR_MAP = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String CHAR_MAP_2 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ0";

    private ZzbsUtil() {
    }

    /**
     * 获取组织机构代码校验位
     *
     * @param s
     * @return
     */
    public static String getZzbs(String s) {
        int sum = 0;
        int len = CHAR_MAP.length();
        int digit;
        // Each step adds the character's value (0-9 for digits, 10-35 for A-Z), reduces mod 36
        // with 0 raised to 36, doubles, then reduces mod 37. For example, "0" gives 0, then 36,
        // then 72, then 35.
        for (int i = 0; i < s.length(); i++) {
            digit = s.charAt(i);
            if (digit >= 'A') {
                digit = CHAR_MAP.indexOf(digit);
            } else {
                digit = digit - '0';
            }

            sum += digit;
            sum = sum % len;

            if (sum == 0) {
                sum = len;
            }
            sum *= 2;
            sum = sum % (len + 1);

        }
        // The running sum stays between 1 and 36, so the index is 1 to 36, and index 36 maps to
        // the trailing '0'. For "0", 37-35 gives '2'. An empty s leaves sum at 0, and index 37
        // makes charAt throw.
        sum = 37 - sum;
        char rs = CHAR_MAP_2.charAt(sum);
        return "" + rs;
    }
}
