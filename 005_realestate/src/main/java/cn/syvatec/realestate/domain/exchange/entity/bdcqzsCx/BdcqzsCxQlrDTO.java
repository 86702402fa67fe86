/*
 * Carries one right-holder record as thirteen mutable String fields, each described for
 * Swagger-generated API docs by its ApiModelProperty text: name, ID type and number, phone,
 * co-ownership way and share, agent with ID type and number, holder type, category code and
 * category name, and certificate number. No code here checks or converts a value. Each setter
 * stores what it gets, null included, and each getter returns it unchanged. With no constructor
 * declared, a new instance starts with every field null.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx;

import io.swagger.annotations.ApiModelProperty;

public class BdcqzsCxQlrDTO {

    @ApiModelProperty(value = "权利人名称")
    private String qlr;

    @ApiModelProperty(value = "权利人证件种类")
    private String qlrzjzl;

    @ApiModelProperty(value = "权利人证件号")
    private String qlrzjh;

    @ApiModelProperty(value = "权利人联系电话")
    private String qlrlxdh;

    @ApiModelProperty(value = "共有方式")
    private String gyfs;

    /**
     * The share is held as text, so any arithmetic on it, such as summing co-owners' shares, must
     * parse it first; nothing here rejects a non-numeric value.
     */
    @ApiModelProperty(value = "共有比例")
    private String qlbl;

    @ApiModelProperty(value = "权利人代理人")
    private String qlrdlr;

    @ApiModelProperty(value = "权利人代理人证件种类")
    private String qlrdlrzjzl;

    @ApiModelProperty(value = "权利人代理人证件号")
    private String qlrdlrzjh;

    @ApiModelProperty(value = "权利人类型")
    private String qlrlx;

    @ApiModelProperty(value = "权利人类别")
    private String qlrlb;

    /**
     * Has its own setter and is never derived from qlrlb, so setting the category code does not
     * fill or update this name; callers must keep the two in step.
     */
    @ApiModelProperty(value = "权利人类别名称")
    private String qlrlbmc;

    @ApiModelProperty(value = "不动产权证号")
    private String bdcqzh;

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getQlrlb() {
        return qlrlb;
    }

    public void setQlrlb(String qlrlb) {
        this.qlrlb = qlrlb;
    }

    public String getQlrlbmc() {
        return qlrlbmc;
    }

    public void setQlrlbmc(String qlrlbmc) {
        this.qlrlbmc = qlrlbmc;
    }

    public String getQlrlx() {
        return qlrlx;
    }

    public void setQlrlx(String qlrlx) {
        this.qlrlx = qlrlx;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getQlrzjzl() {
        return qlrzjzl;
    }

    public void setQlrzjzl(String qlrzjzl) {
        this.qlrzjzl = qlrzjzl;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getQlrlxdh() {
        return qlrlxdh;
    }

    public void setQlrlxdh(String qlrlxdh) {
        this.qlrlxdh = qlrlxdh;
    }

    public String getGyfs() {
        return gyfs;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    public String getQlbl() {
        return qlbl;
    }

    public void setQlbl(String qlbl) {
        this.qlbl = qlbl;
    }

    public String getQlrdlr() {
        return qlrdlr;
    }

    public void setQlrdlr(String qlrdlr) {
        this.qlrdlr = qlrdlr;
    }

    public String getQlrdlrzjzl() {
        return qlrdlrzjzl;
    }

    public void setQlrdlrzjzl(String qlrdlrzjzl) {
        this.qlrdlrzjzl = qlrdlrzjzl;
    }

    public String getQlrdlrzjh() {
        return qlrdlrzjh;
    }

    public void setQlrdlrzjh(String qlrdlrzjh) {
        this.qlrdlrzjh = qlrdlrzjh;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, not getter order, and quotes every value, so an unset
        // field prints as 'null'; with only qlr set to "A", the output starts
        // BdcqzsCxQlrDTO{qlr='A', qlrzjzl='null'.
        return "BdcqzsCxQlrDTO{" +
                "qlr='" + qlr + '\'' +
                ", qlrzjzl='" + qlrzjzl + '\'' +
                ", qlrzjh='" + qlrzjh + '\'' +
                ", qlrlxdh='" + qlrlxdh + '\'' +
                ", gyfs='" + gyfs + '\'' +
                ", qlbl='" + qlbl + '\'' +
                ", qlrdlr='" + qlrdlr + '\'' +
                ", qlrdlrzjzl='" + qlrdlrzjzl + '\'' +
                ", qlrdlrzjh='" + qlrdlrzjh + '\'' +
                ", qlrlx='" + qlrlx + '\'' +
                ", qlrlb='" + qlrlb + '\'' +
                ", qlrlbmc='" + qlrlbmc + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                '}';
    }
}
