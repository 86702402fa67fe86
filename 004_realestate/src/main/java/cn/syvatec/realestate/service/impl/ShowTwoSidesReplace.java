/*
 * Replace strategy that puts the symbol run from StringUtil.getSymbol into the middle of the
 * string. It keeps the first leftNum and last rightNum characters, which together total the length
 * minus num.
 */
package cn.syvatec.realestate.service.impl;

import cn.syvatec.realestate.service.Replace;
import cn.syvatec.realestate.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class ShowTwoSidesReplace implements Replace {
    private Integer num;

    private String replaceSymbol;

    @Override
    public String replace(String str) {
        // If num is null, the input is blank, or the input is not longer than num, the input is
        // returned untouched.
        if (null != num && StringUtils.isNotBlank(str) && str.length() > num) {
            // 需要从中间分离的字符串总长
            int count = str.length() - num;
            // count/2 is integer division before rounding, so the extra character of an odd count
            // goes to the right: "abcdefg" with num 2 gives count 5, leftNum 2 and rightNum 3,
            // keeping "ab" and "efg".
            int leftNum = Math.round(count/2);
            int rightNum = count - leftNum;
            // 脱敏符号拼接
            String symbols = StringUtil.getSymbol(replaceSymbol, num);
            return StringUtils.left(str, leftNum).concat(symbols).concat(StringUtils.right(str, rightNum));
        }
        return str;
    }

    public ShowTwoSidesReplace() {

    }

    public ShowTwoSidesReplace(Integer num, String replaceSymbol) {
        this.num = num;
        this.replaceSymbol = replaceSymbol;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getReplaceSymbol() {
        return replaceSymbol;
    }

    public void setReplaceSymbol(String replaceSymbol) {
        this.replaceSymbol = replaceSymbol;
    }
}
