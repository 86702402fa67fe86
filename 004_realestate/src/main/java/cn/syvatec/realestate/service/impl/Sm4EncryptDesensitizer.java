/*
 * Desensitizer that replaces a value with a marker prefix plus SM4Util's ECB ciphertext, ignoring
 * the ruler entirely. redHandle decrypts only values that carry that prefix.
 */
package cn.syvatec.realestate.service.impl;

import cn.syvatec.realestate.model.ReplaceRuler;
import cn.syvatec.realestate.service.Desensitizer;
import cn.syvatec.realestate.commons.utils.SM4Util;

import org.apache.commons.lang3.StringUtils;

public class Sm4EncryptDesensitizer implements Desensitizer {

    @Override
    public String desHandle(String str, ReplaceRuler replaceRuler) {
        if (StringUtils.isBlank(str)) {
            return str;
        }
        // encrypted values carry a prefix so redHandle can recognise them
        return "SYVATEC" + SM4Util.encryptData_ECB(str);
    }

    @Override
    public String redHandle(String str) {
        // Values without the prefix, including blank ones, come back unchanged, so plain text
        // passes through redHandle as is.
        if (StringUtils.isNotBlank(str) && str.startsWith("SYVATEC")) {
            return SM4Util.decryptData_ECB(str.substring("SYVATEC".length()));
        }
        return str;
    }
}
