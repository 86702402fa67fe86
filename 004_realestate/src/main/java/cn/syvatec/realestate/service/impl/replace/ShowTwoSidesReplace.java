/*
 * Masks num characters in the middle of a value and splits the remaining characters between both
 * ends.
 */
package cn.syvatec.realestate.service.impl.replace;

import cn.syvatec.realestate.service.ReplaceService;
import cn.syvatec.realestate.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

//保留两侧，替换中间几位
public class ShowTwoSidesReplace implements ReplaceService {

    //中间替换位数
    private Integer num;
    //脱敏字符
    private String replaceSymbol;

    @Override
    public String replace(String value) {
        // A null num, a blank value, or a length up to num returns the value as is.
        if (null != num && StringUtils.isNotBlank(value) && value.length() > num) {
            int count = value.length() - num;
            // count / 2 is integer division, so the left keeps the smaller half and the right gets
            // any extra. For abcdefg with num 2, count is 5, left 2 and right 3, giving ab, the
            // symbols from StringUtil.getSymbol, then efg.
            int leftNum = Math.round(count / 2);
            int rightNum = Math.subtractExact(count, leftNum);
            String symbols = StringUtil.getSymbol(replaceSymbol, num);
            return StringUtils.left(value, leftNum).concat(symbols)
                    .concat(StringUtils.right(value, rightNum));
        }
        return value;
    }

    public ShowTwoSidesReplace(){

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
