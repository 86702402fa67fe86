/*
 * Desensitizer that encrypts on masking and decrypts on reduction through SM4Util's ECB calls,
 * both given SM4Util.BASE64_STR as second argument. handle picks the step from the
 * DesensitizerMethod field; the stored Ruler is only exposed through its accessors here.
 */
package cn.syvatec.realestate.service.impl.des;

import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.model.des.Ruler;
import cn.syvatec.realestate.service.DesensitizerService;
import cn.syvatec.realestate.commons.utils.SM4Util;
import cn.syvatec.realestate.util.DesConstants;

import org.apache.commons.lang3.StringUtils;

public class Sm4EncryptDesensitizer implements DesensitizerService {

    private DesensitizerMethod desensitizerMethod;

    private Ruler replaceRuler;

    public Sm4EncryptDesensitizer() {
    }

    public Sm4EncryptDesensitizer(DesensitizerMethod desensitizerMethod) {
        this.desensitizerMethod = desensitizerMethod;
    }

    public Sm4EncryptDesensitizer(DesensitizerMethod desensitizerMethod, Ruler replaceRuler) {
        this.desensitizerMethod = desensitizerMethod;
        this.replaceRuler = replaceRuler;
    }

    // Encrypted values carry a fixed prefix so they can be recognised on reduction
    private String desHandle(String value) {
        if (StringUtils.isBlank(value)) {
            return value;
        }
        // Masking an already masked value adds a second prefix around a fresh ciphertext, and a
        // single reduction then yields only the first masked form.
        return DesConstants.ENCRYPT_PREFIX + SM4Util.encryptData_ECB(value, SM4Util.BASE64_STR);
    }

    private String redHandle(String value) {
        // Only prefixed values are decrypted; plain or blank input is returned unchanged, so
        // reduction can run over mixed data.
        if (StringUtils.isNotBlank(value) && value.startsWith(DesConstants.ENCRYPT_PREFIX)) {
            return SM4Util.decryptData_ECB(value.substring(DesConstants.ENCRYPT_PREFIX.length()), SM4Util.BASE64_STR);
        }
        return value;
    }

    @Override
    public String handle(String value) {
        // A null method throws NullPointerException here, so a constructor taking the method, or
        // the setter, must set it before handle is called.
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
