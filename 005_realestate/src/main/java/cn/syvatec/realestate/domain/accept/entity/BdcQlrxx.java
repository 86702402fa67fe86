/*
 * A mutable bean that describes one holder entry: a name, an ID document type and number, category
 * and type codes, a phone number, a co-ownership mode, a share, a sequence number and a nested
 * list of BdcJtcy. Every accessor reads or writes its field directly with no checks, so any field
 * may be null and setters accept null. The integer codes zjzl, qlrlb, qlrlx and gyfs are stored
 * raw, and this class neither validates nor interprets them.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcQlrxx {
    @ApiModelProperty("权利人名称")
    private String qlrmc;
    @ApiModelProperty("权利人证件种类")
    private Integer zjzl;
    @ApiModelProperty("证件号")
    private String zjh;
    @ApiModelProperty("权利人类别")
    private Integer qlrlb;
    @ApiModelProperty("权利人类型")
    private Integer qlrlx;
    @ApiModelProperty("联系电话")
    private String dh;
    @ApiModelProperty("共有方式")
    private Integer gyfs;
    /**
     * The share is kept as a String, so no numeric parsing or range check happens here.
     */
    @ApiModelProperty("权利比例")
    private String qlbl;
    /**
     * A boxed Integer, so null means unset; nothing here enforces uniqueness or ordering across
     * entries.
     */
    @ApiModelProperty("顺序号")
    private Integer sxh;
    /**
     * The list is held by reference. The getter returns this same list, so adding to or removing
     * from it changes this object.
     */
    @ApiModelProperty("家庭成员信息")
    private List<BdcJtcy> jtcyxx;


    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public Integer getZjzl() {
        return zjzl;
    }

    public void setZjzl(Integer zjzl) {
        this.zjzl = zjzl;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public Integer getQlrlb() {
        return qlrlb;
    }

    public void setQlrlb(Integer qlrlb) {
        this.qlrlb = qlrlb;
    }

    public List<BdcJtcy> getJtcyxx() {
        return jtcyxx;
    }

    public void setJtcyxx(List<BdcJtcy> jtcyxx) {
        this.jtcyxx = jtcyxx;
    }


    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public Integer getGyfs() {
        return gyfs;
    }

    public void setGyfs(Integer gyfs) {
        this.gyfs = gyfs;
    }

    public Integer getSxh() {
        return sxh;
    }

    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }

    public Integer getQlrlx() {
        return qlrlx;
    }

    public void setQlrlx(Integer qlrlx) {
        this.qlrlx = qlrlx;
    }

    public String getQlbl() {
        return qlbl;
    }

    public void setQlbl(String qlbl) {
        this.qlbl = qlbl;
    }
}
