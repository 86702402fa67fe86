/*
 * Holds four String values, bdcdyh, bdcqzh, qlrzjh and ywh, with plain accessors and no
 * annotations, validation or equals override. Two instances with equal fields are therefore still
 * unequal under equals.
 */
package cn.syvatec.realestate.supervise.platform.model.querybdcmodel;

public class BlockChain {
    private String bdcdyh;
    private String bdcqzh;
    private String qlrzjh;
    private String ywh;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }
}
