package cn.syvatec.realestate.util;

import org.apache.commons.lang3.StringUtils;

/**
 * @DESC 字符串工具类
 **/
public class StringUtil {

    /**
     * 重复脱敏字符
     * @param symbol 脱敏字符
     * @param n 个数
     * @return String, ("*", 4) 得到 "****"
     */
    public static String getSymbol(String symbol, int n) {
        return StringUtils.repeat(symbol, n);
    }

    private StringUtil() {
    }
}
