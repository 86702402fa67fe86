/*
 * Masks the last num characters of a value with replaceSymbol and keeps the start.
 */
package cn.syvatec.realestate.service.impl.replace;

import cn.syvatec.realestate.service.ReplaceService;

import org.apache.commons.lang3.StringUtils;

//替换右边几位，其余保留
public class ShowRightReplace implements ReplaceService {

    //右边替换位数
    private Integer num;
    // 脱敏字符
    private String replaceSymbol;

    @Override
    public String replace(String value) {
        // A null num, a blank value, or a value of at most num characters is returned as is.
        if (null != num && StringUtils.isNotBlank(value) && value.length() > num) {
            String numStr = StringUtils.left(value, value.length() - num);
            // Example: abcdef with num 2 and * keeps abcd and pads right back to six characters,
            // giving abcd**.
            return StringUtils.rightPad(numStr, StringUtils.length(value), replaceSymbol);
        }
        return value;
    }

    public ShowRightReplace(){

    }
    public ShowRightReplace(Integer num, String replaceSymbol) {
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
