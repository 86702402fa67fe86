package cn.syvatec.realestate.core.model.domain;

/**
 * 电子证照字典: one code (dm) and its name (mc) in a dictionary (type).
 */
public class BdcDzzzZdDo {

    /**
     * 字典类型
     */
    private String type;

    /**
     * 代码
     */
    private String dm;

    /**
     * 名称
     */
    private String mc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
