/*
 * Constants that each pair a three-digit code (dm, e.g. "100"), a lower-case key (djlxdm, e.g.
 * "scdj") and a display name (mc).
 */
package cn.syvatec.realestate.supervise.platform.utils;

public enum ZtDjlxEnum {

    SCDJ("100","scdj","首次登记"),
    ZYDJ("200","zydj","转移登记"),
    BGDJ("300","bgdj","变更登记"),
    ZXDJ("400","zxdj","注销登记"),
    GZDJ("500","gzdj","更正登记"),
    YYDJ("600","yydj","异议登记"),
    YGDJ("700","ygdj","预告登记");

    private String djlxdm;
    private String dm;
    private String mc;

    /**
     * Arguments arrive in the order dm, djlxdm, mc, so the first value ("100") is stored in dm,
     * not in djlxdm.
     */
    ZtDjlxEnum(String dm,String djlxdm,String mc) {
        this.djlxdm = djlxdm;
        this.dm = dm;
        this.mc = mc;
    }

    public String getDjlxdm() {
        return djlxdm;
    }

    public String getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }
}
