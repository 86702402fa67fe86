/*
 * Desensitizer that hands masking to whichever Replace strategy DesensitizeUtil returns for the
 * ruler. Masking here is one-way, so redHandle returns its input unchanged.
 */
package cn.syvatec.realestate.service.impl;

import cn.syvatec.realestate.model.ReplaceRuler;
import cn.syvatec.realestate.service.Desensitizer;
import cn.syvatec.realestate.service.Replace;
import cn.syvatec.realestate.util.DesensitizeUtil;

import org.apache.commons.lang3.StringUtils;

public class ReplaceDesensitizer implements Desensitizer {

    @Override
    public String desHandle(String str, ReplaceRuler replaceRuler) {
        if (StringUtils.isNotBlank(str)) {
            Replace replace = DesensitizeUtil.getReplace(replaceRuler);
            // When the ruler yields no strategy, the value passes through unmasked.
            if (null != replace) {
                return replace.replace(str);
            }
        }
        return str;
    }

    @Override
    public String redHandle(String str) {
        return str;
    }
}
