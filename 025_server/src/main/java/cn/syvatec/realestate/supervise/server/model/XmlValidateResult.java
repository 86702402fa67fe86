/*
 * Carries the outcome of checking XML against an XSD: a pass flag and the error text.
 */
package cn.syvatec.realestate.supervise.server.model;

/**
 * xml按XSD校验的结果
 */
public class XmlValidateResult {
    /**
     * Reads false until set, so a freshly created result counts as failed.
     */
    private boolean validated;
    private String errorMsg;

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
