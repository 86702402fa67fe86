/*
 * Masks the first num characters of a value with replaceSymbol and keeps the rest.
 */
package cn.syvatec.realestate.service.impl.replace;

import cn.syvatec.realestate.service.ReplaceService;

import org.apache.commons.lang3.StringUtils;

//替换左边几位，其余保留
public class ShowLeftReplace implements ReplaceService {

    //左边替换位数
    private Integer num;
    //脱敏字符
    private String replaceSymbol;

    @Override
    public String replace(String value) {
        // Values that are blank or no longer than num, and any value when num is null, come back
        // unchanged.
        if (null != num && StringUtils.isNotBlank(value) && value.length() > num) {
            String numStr = StringUtils.right(value, value.length() - num);
            // Example: abcdef with num 2 and * keeps cdef, then pads left back to six characters,
            // giving **cdef; a null or empty symbol pads with spaces.
            return StringUtils.leftPad(numStr, StringUtils.length(value), replaceSymbol);
        }
        return value;
    }

    public ShowLeftReplace(){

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
