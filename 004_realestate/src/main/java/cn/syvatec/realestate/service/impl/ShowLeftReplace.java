/*
 * Replace strategy that covers the leftmost num characters with replaceSymbol and leaves the
 * remaining characters visible.
 */
package cn.syvatec.realestate.service.impl;

import cn.syvatec.realestate.service.Replace;

import org.apache.commons.lang3.StringUtils;

public class ShowLeftReplace implements Replace {

    private Integer num;

    private String replaceSymbol;

    @Override
    public String replace(String str) {
        // If num is null, the input is blank, or the input is no longer than num, the input comes
        // back unchanged; for example, num 4 applied to "abcd" returns "abcd".
        if (null != num && StringUtils.isNotBlank(str) && str.length() > num) {
            // For "abcdefgh" with num 3 and "*", right keeps "defgh", and leftPad restores the
            // length of 8, giving "***defgh".
            String numStr = StringUtils.right(str, str.length() - num);
            return StringUtils.leftPad(numStr, StringUtils.length(str), replaceSymbol);
        }
        return str;
    }

    public ShowLeftReplace() {

    }

    public ShowLeftReplace(Integer num, String replaceSymbol) {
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
