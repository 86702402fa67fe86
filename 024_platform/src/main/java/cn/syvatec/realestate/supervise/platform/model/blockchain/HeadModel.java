/*
 * Holds five String values, estateNum, preCertID, recFlowID, regType and areaCode, each with a
 * plain getter and setter and no checks.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class HeadModel {
    /**
     * All fields start null and the setters accept any String, including null or empty, so callers
     * that need every value must check before use.
     */
    private String estateNum;
    private String preCertID;
    private String recFlowID;
    private String regType;
    private String areaCode;

    public String getEstateNum() {
        return estateNum;
    }

    public void setEstateNum(String estateNum) {
        this.estateNum = estateNum;
    }

    public String getPreCertID() {
        return preCertID;
    }

    public void setPreCertID(String preCertID) {
        this.preCertID = preCertID;
    }

    public String getRecFlowID() {
        return recFlowID;
    }

    public void setRecFlowID(String recFlowID) {
        this.recFlowID = recFlowID;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
