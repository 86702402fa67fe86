/*
 * A plain mutable JavaBean with no behaviour of its own: every property is a private String that
 * starts as null and is read or written only through its public getter and setter, so anything
 * that maps records into or out of it works purely by property name. Dates, amounts, counts and
 * areas are all kept as raw text, so no parsing, range check or format rule is applied here and
 * each consumer must do its own. No equals, hashCode or toString is declared, so instances compare
 * by identity and print in Object's default form.
 */
package cn.syvatec.realestate.domain.exchange.entity.dyxxYgdyxx;

/**
 * 抵押信息及预告抵押信息联合Entity
 */
public class DyxxAndYgdyxx {
    /** 行政区代码 */
    private String xzqdm; // 行政区代码
    /** 不动产登记证明号 */
    private String bdcdjzmh; // 不动产登记证明号
    /** 产权证号 */
    private String cqzh; // 产权证号
    /** 不动产单元号 */
    private String bdcdyh; // 不动产单元号
    /** 不动产单元编号 */
    private String bdcdybh; // 不动产单元编号
    /** 登记时间 */
    private String djsj; // 登记时间
    /** 抵押开始时间 */
    private String dykssj; // 抵押开始时间
    /** 抵押结束时间 */
    private String dyjssj; // 抵押结束时间
    /** 抵押金额 */
    private String dyje; // 抵押金额
    /** 坐落 */
    private String zl; // 坐落
    /** 抵押次数 */
    private String dycs; // 抵押次数
    /** 抵押顺位 */
    private String dysw; // 抵押顺位
    /** 权属状态 */
    private String qszt; // 权属状态
    /** 抵押方式代码 */
    private String dyfsdm; // 抵押方式代码
    /** 抵押项目id */
    private String dyxmid; // 抵押项目id
    /** 抵押人 */
    private String dyr; // 抵押人
    /** 抵押权人 */
    private String dyqr; // 抵押权人
    /** 抵押权人证件号 */
    private String dyqrzjh; // 抵押权人证件号
    /** 不动产类型 */
    private String bdclx; // 不动产类型
    /** 抵押业务类型 */
    private String dyywlx; // 抵押业务类型
    /** 最高债权额 */
    private String zgzqe; // 最高债权额
    /** 抵押人证件号 */
    private String dyrzjh;// 抵押人证件号
    /** 入围受理编号*/
    private String nwslbh;// 入围受理编号
    /** 证照标识*/
    private String zzbs;//证照标识
    /**产权面积*/
    private String cqmj;//产权面积
    /**土地证号*/
    private String tdzh;//土地证号
    /**产权项目ID*/
    private String cqxmid;//产权项目ID

    /**
     * Each accessor maps to exactly one field and does no trimming, defaulting or validation; a
     * setter stores exactly the reference it is given, including null or an empty string.
     */
    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    public String getCqzh() {
        return cqzh;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcdybh() {
        return bdcdybh;
    }

    public void setBdcdybh(String bdcdybh) {
        this.bdcdybh = bdcdybh;
    }

    /**
     * The time comes back as the same text that was set; nothing checks its format or compares it
     * with dykssj or dyjssj.
     */
    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getDykssj() {
        return dykssj;
    }

    public void setDykssj(String dykssj) {
        this.dykssj = dykssj;
    }

    public String getDyjssj() {
        return dyjssj;
    }

    public void setDyjssj(String dyjssj) {
        this.dyjssj = dyjssj;
    }

    /**
     * The amount is returned as text, so arithmetic needs a parse first, and a null or non-numeric
     * value only fails at the caller's parse, not here.
     */
    public String getDyje() {
        return dyje;
    }

    public void setDyje(String dyje) {
        this.dyje = dyje;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    /**
     * Held as text, so ordering by this value needs a parse: compared as strings, "10" sorts
     * before "9" because '1' is less than '9'.
     */
    public String getDycs() {
        return dycs;
    }

    public void setDycs(String dycs) {
        this.dycs = dycs;
    }

    public String getDysw() {
        return dysw;
    }

    public void setDysw(String dysw) {
        this.dysw = dysw;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getDyfsdm() {
        return dyfsdm;
    }

    public void setDyfsdm(String dyfsdm) {
        this.dyfsdm = dyfsdm;
    }

    public String getDyxmid() {
        return dyxmid;
    }

    public void setDyxmid(String dyxmid) {
        this.dyxmid = dyxmid;
    }

    public String getDyr() {
        return dyr;
    }

    public void setDyr(String dyr) {
        this.dyr = dyr;
    }

    public String getDyqr() {
        return dyqr;
    }

    public void setDyqr(String dyqr) {
        this.dyqr = dyqr;
    }

    public String getBdclx() {
        return bdclx;
    }

    public void setBdclx(String bdclx) {
        this.bdclx = bdclx;
    }

    public String getDyywlx() {
        return dyywlx;
    }

    public void setDyywlx(String dyywlx) {
        this.dyywlx = dyywlx;
    }

    /**
     * Like dyje this is a String, so comparing the two numerically means parsing both, and either
     * may be null if it was never set.
     */
    public String getZgzqe() {
        return zgzqe;
    }

    public void setZgzqe(String zgzqe) {
        this.zgzqe = zgzqe;
    }

    public String getDyrzjh() {
        return dyrzjh;
    }

    public void setDyrzjh(String dyrzjh) {
        this.dyrzjh = dyrzjh;
    }

    public String getNwslbh() {
        return nwslbh;
    }

    public void setNwslbh(String nwslbh) {
        this.nwslbh = nwslbh;
    }

    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public String getCqmj() {
        return cqmj;
    }

    public void setCqmj(String cqmj) {
        this.cqmj = cqmj;
    }

    public String getTdzh() {
        return tdzh;
    }

    public void setTdzh(String tdzh) {
        this.tdzh = tdzh;
    }

    public String getCqxmid() {
        return cqxmid;
    }

    public void setCqxmid(String cqxmid) {
        this.cqxmid = cqxmid;
    }

    /**
     * This pair sits after the others but is an ordinary accessor for dyqrzjh, which is declared
     * earlier among the fields. Nothing generates accessors, so a new field needs its own
     * hand-written pair.
     */
    public String getDyqrzjh() {
        return dyqrzjh;
    }

    public void setDyqrzjh(String dyqrzjh) {
        this.dyqrzjh = dyqrzjh;
    }
}
