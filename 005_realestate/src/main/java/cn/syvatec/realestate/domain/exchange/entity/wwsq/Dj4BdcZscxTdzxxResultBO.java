/*
 * Carries one land certificate result: certificate number, location, project ID, owners,
 * use-right, shared and exclusive areas, the right's start and end times, and the parcel right
 * nature as both a code and a name. Every value except the owner list is a String, so areas and
 * times are kept exactly as supplied and nothing here parses or checks them. The hand-written
 * accessors are plain field reads and writes. Because they already exist, Lombok's @Data does not
 * generate its own and only adds equals, hashCode and toString over all twelve fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

@Data
public class Dj4BdcZscxTdzxxResultBO {
    /** 土地证号(不动产证号) */
    private String tdzh;
    /** 土地坐落 */
    private String tdzl;
    /** 项目ID */
    private String xmid;
    /** 权利人 */
    private List<Dj4BdcZscxQlrxxResultBO> qlr;
    /** 土地使用权面积 */
    private String tdsyqmj;
    /** 不动产单元号 */
    private String bdcdyh;
    /** 分摊土地面积 */
    private String tdftmj;
    /** 独用面积 */
    private String tddymj;
    /** 权利起始时间 */
    private String tdqlqssj;
    /** 权利结束时间 */
    private String tdqljssj;
    /** 宗地权利性质代码 */
    private String zdqlxzdm;
    /** 宗地权利性质名称 */
    private String zdqlxzmc;

    public void setTdzh(String tdzh) {
        this.tdzh = tdzh;
    }

    public void setTdzl(String tdzl) {
        this.tdzl = tdzl;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getQlr; null is accepted.
     */
    public void setQlr(List<Dj4BdcZscxQlrxxResultBO> qlr) {
        this.qlr = qlr;
    }

    public void setTdsyqmj(String tdsyqmj) {
        this.tdsyqmj = tdsyqmj;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setTdftmj(String tdftmj) {
        this.tdftmj = tdftmj;
    }

    public void setTddymj(String tddymj) {
        this.tddymj = tddymj;
    }

    /**
     * Start and end times are set independently; nothing here checks that the start comes before
     * the end.
     */
    public void setTdqlqssj(String tdqlqssj) {
        this.tdqlqssj = tdqlqssj;
    }

    public void setTdqljssj(String tdqljssj) {
        this.tdqljssj = tdqljssj;
    }

    public void setZdqlxzdm(String zdqlxzdm) {
        this.zdqlxzdm = zdqlxzdm;
    }

    public void setZdqlxzmc(String zdqlxzmc) {
        this.zdqlxzmc = zdqlxzmc;
    }

    public String getTdzh() {
        return tdzh;
    }

    public String getTdzl() {
        return tdzl;
    }

    public String getXmid() {
        return xmid;
    }

    /**
     * Returns the stored list itself, or null if setQlr was never called.
     */
    public List<Dj4BdcZscxQlrxxResultBO> getQlr() {
        return qlr;
    }

    public String getTdsyqmj() {
        return tdsyqmj;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getTdftmj() {
        return tdftmj;
    }

    public String getTddymj() {
        return tddymj;
    }

    public String getTdqlqssj() {
        return tdqlqssj;
    }

    public String getTdqljssj() {
        return tdqljssj;
    }

    public String getZdqlxzdm() {
        return zdqlxzdm;
    }

    public String getZdqlxzmc() {
        return zdqlxzmc;
    }
}
