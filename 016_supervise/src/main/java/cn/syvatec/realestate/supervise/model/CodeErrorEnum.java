/*
 * Maps each CodeError constant to a four-digit status string, filled once in the constructor of a
 * Spring service bean. Callers look codes up through getErrorMap, so get(CodeError.UNWRAPERROR)
 * gives "2000".
 */
package cn.syvatec.realestate.supervise.model;

import java.util.EnumMap;

import org.springframework.stereotype.Service;

@Service
public class CodeErrorEnum {
    /**
     * A raw EnumMap, so get returns Object and callers must cast the result to String.
     */
    private EnumMap errorMap = new EnumMap(CodeError.class);

    public enum CodeError {
        SUCCESS,//成功
        CHECKERROR,//验签失败
        UNWRAPERROR,//解密失败
        UNCODEERROR,//解码失败
        SIGNERROR,//签名失败
        ERRORINFO;//其它失败
    }

    public CodeErrorEnum() {
        errorMap.put(CodeError.SUCCESS, "0000");
        errorMap.put(CodeError.CHECKERROR, "1000");
        errorMap.put(CodeError.UNWRAPERROR, "2000");
        errorMap.put(CodeError.UNCODEERROR, "2010");
        errorMap.put(CodeError.SIGNERROR, "2020");
        errorMap.put(CodeError.ERRORINFO, "3000");
    }

    /**
     * Returns the live map, so a change made by one caller is seen by every user of the bean.
     */
    public EnumMap getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(EnumMap errorMap) {
        this.errorMap = errorMap;
    }
}
