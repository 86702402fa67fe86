/*
 * Holds one setting as a name, a string value and a remark. sysName is the lookup key, and
 * sysValue is plain text, so a reader that needs a number or a list must parse it.
 */
package cn.syvatec.realestate.core.model.domain;

/**
 * 电子证照系统配置: one setting, found by its name.
 */
public class BdcDzzzSysConfigDo {

    /**
     * 配置名
     */
    private String sysName;

    /**
     * 配置值
     */
    private String sysValue;

    /**
     * 说明
     */
    private String sysRemark;

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getSysValue() {
        return sysValue;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }

    public String getSysRemark() {
        return sysRemark;
    }

    public void setSysRemark(String sysRemark) {
        this.sysRemark = sysRemark;
    }
}
