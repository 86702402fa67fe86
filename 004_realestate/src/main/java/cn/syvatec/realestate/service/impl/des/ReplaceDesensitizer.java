/*
 * Desensitizer whose masking step hands the string to the ReplaceService that MsgHandleUtil
 * returns for the configured Ruler, and whose reduction step returns the value unchanged. handle
 * picks between the two by the DesensitizerMethod field.
 */
package cn.syvatec.realestate.service.impl.des;

import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.model.des.Ruler;
import cn.syvatec.realestate.service.DesensitizerService;
import cn.syvatec.realestate.service.ReplaceService;
import cn.syvatec.realestate.util.MsgHandleUtil;

import org.apache.commons.lang3.StringUtils;

public class ReplaceDesensitizer implements DesensitizerService {

    private DesensitizerMethod desensitizerMethod;

    private Ruler replaceRuler;

    public ReplaceDesensitizer() {
    }

    public ReplaceDesensitizer(DesensitizerMethod desensitizerMethod, Ruler replaceRuler) {
        this.desensitizerMethod = desensitizerMethod;
        this.replaceRuler = replaceRuler;
    }

    /**
     * Blank input, or a ruler for which no ReplaceService is returned, yields the input as is; for
     * example "  " comes back unchanged.
     */
    private String desHandle(String value) {
        if(StringUtils.isNotBlank(value)) {
            ReplaceService replace = MsgHandleUtil.getReplace(replaceRuler);
            if (null != replace) {
                return replace.replace(value);
            }
        }
        return value;
    }

    private String redHandle(String value) {
        return value;
    }

    @Override
    public String handle(String value) {
        // A null method, as the no-arg constructor leaves it until setDesensitizerMethod runs,
        // makes this switch throw NullPointerException; any other constant falls to default and
        // returns the input.
        switch (desensitizerMethod) {
            case desensitize:
                value = desHandle(value);
                break;
            case reduction:
                value = redHandle(value);
                break;
            default:
                break;
        }
        return value;
    }

    @Override
    public DesensitizerMethod getDesensitizerMethod() {
        return desensitizerMethod;
    }

    @Override
    public void setDesensitizerMethod(DesensitizerMethod desensitizerMethod) {
        this.desensitizerMethod = desensitizerMethod;
    }

    @Override
    public Ruler getReplaceRuler() {
        return replaceRuler;
    }

    @Override
    public void setReplaceRuler(Ruler replaceRuler) {
        this.replaceRuler = replaceRuler;
    }
}
