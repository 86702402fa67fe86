/*
 * Fixed collection-source codes, each pairing a string code dm with a display name mc, which the
 * constructor sets once and getters expose.
 */
package cn.syvatec.realestate.supervise.enums;

/**
 * CjlyEnum
 * 采集来源枚举
 */
public enum CjlyEnum {

    ZRRFR("1", "线上互联网+系统"),
    FDCKFS("2", "线下登记系统");

    /**
     * 代码
     */
    private String dm;
    /**
     * 名称
     */
    private String mc;

    CjlyEnum(String dm, String mc) {
        this.dm = dm;
        this.mc = mc;
    }

    public String getMc() {
        return mc;
    }

    public String getDm() {
        return dm;
    }
}
