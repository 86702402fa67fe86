/*
 * Applies one rule to one value, and the configured desensitizer item chooses the strategy. With
 * the replace item, a masking strategy built from the rule's side, its count and the configured
 * symbol masks the value. With sm4, the value is encrypted behind a prefix when masking and
 * decrypted when restoring.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.commons.utils.SM4Util;
import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.model.des.Ruler;
import cn.syvatec.realestate.service.ReplaceService;
import cn.syvatec.realestate.service.impl.replace.ShowLeftReplace;
import cn.syvatec.realestate.service.impl.replace.ShowRightReplace;
import cn.syvatec.realestate.service.impl.replace.ShowTwoSidesReplace;

import org.apache.commons.lang3.StringUtils;

/**
 * @DESC 日志脱敏 消息处理工具类
 **/
public class MsgHandleUtil {

    /**
     * 获取脱敏方式
     * @param ruler  脱敏类型
     * @return ReplaceService 脱敏策略
     */
    public static ReplaceService getReplace(Ruler ruler) {
        // Any rule item other than left, right or center leaves this null, and handle then returns
        // the value unchanged.
        ReplaceService replace = null;
        switch (ruler.getRulerItem()) {
            case left:
                replace = new ShowLeftReplace(ruler.getReplaceNum(), DesConstants.desensitizer.getReplaceSymbol());
                break;
            case right:
                replace = new ShowRightReplace(ruler.getReplaceNum(), DesConstants.desensitizer.getReplaceSymbol());
                break;
            case center:
                replace = new ShowTwoSidesReplace(ruler.getReplaceNum(), DesConstants.desensitizer.getReplaceSymbol());
                break;
            default:
                break;
        }
        return replace;
    }

    /**
     * 解决方案方法
     * @param value  待处理字符
     * @param ruler  脱敏类型
     * @param desensitizerMethod 处理方式
     * @return String 处理后字符
     */
    public static String handle(String value, Ruler ruler, final DesensitizerMethod desensitizerMethod) {
        // 策略模式
        switch (DesConstants.desensitizer.getDesensitizerItem()){
            case replace:
                ReplaceService replaceService = getReplace(ruler);
                // Replace masking runs only when masking; in restore mode the value is returned as
                // given.
                if(null != replaceService && DesensitizerMethod.desensitize == desensitizerMethod){
                    // The separator must appear after the first character, and a value starting
                    // with it is masked whole. The separator is escaped with a backslash before
                    // being used as a regex, so '|' or '.' splits literally. Each piece is then
                    // masked on its own and the pieces are rejoined; "a,b" is masked as "a" and
                    // "b".
                    if(StringUtils.isNotBlank(ruler.getSplitChar()) && value.indexOf(ruler.getSplitChar()) > 0){
                        // 对分隔符进行正则匹配
                        String split = "\\"+ruler.getSplitChar();
                        String[] valueList = value.split(split);
                        for(int i = 0; i<valueList.length; i++){
                            valueList[i] = replaceService.replace(valueList[i]);
                        }
                        value =StringUtils.join(valueList, ruler.getSplitChar());
                    }else {
                        value=replaceService.replace(value);
                    }
                }
                break;
            case sm4:
                if(StringUtils.isNotBlank(value) && DesensitizerMethod.desensitize == desensitizerMethod){
                    value= DesConstants.ENCRYPT_PREFIX_SM4 + SM4Util.encryptData_ECB(value, SM4Util.BASE64_STR);
                }else if(StringUtils.isNotBlank(value) && DesensitizerMethod.reduction == desensitizerMethod && value.startsWith(DesConstants.ENCRYPT_PREFIX_SM4)){
                    value= SM4Util.decryptData_ECB(value.substring(DesConstants.ENCRYPT_PREFIX_SM4.length()), SM4Util.BASE64_STR);
                }else if(StringUtils.isNotBlank(value) && DesensitizerMethod.reduction == desensitizerMethod && value.startsWith(DesConstants.ENCRYPT_PREFIX)){
                    value= SM4Util.decryptData_ECB(value.substring(DesConstants.ENCRYPT_PREFIX.length()), SM4Util.BASE64_STR);
                }
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * 构造函数
     */
    private MsgHandleUtil() {
    }
}
