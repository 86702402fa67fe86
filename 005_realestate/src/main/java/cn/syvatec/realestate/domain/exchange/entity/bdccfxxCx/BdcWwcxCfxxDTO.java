/*
 * Result record with twenty-five fields: twenty-three strings, the Double fwmj and the list
 * qlrlist of BdcqzsCxQlrDTO, which is the same owner type BdcYgxxCxDTO uses. Eleven of these
 * fields (cfwh, bcfr, bdcqzh, cfjg, zdmj, fwmj, zdyt, qlxz, tdsyksqx, tdsyjsqx, zxsqr) share name
 * and type with BdcWwcxCfxxRequest, so values can be carried between the two classes by name. No
 * field is initialised, and no accessor validates or converts anything.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdccfxxCx;

import cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx.BdcqzsCxQlrDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description: 查封查询接口反参
 */
@ApiModel(description = "查封查询接口反参")
public class BdcWwcxCfxxDTO {
  
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;

    @ApiModelProperty(value = "查封机构")
    private String cfjg;

    @ApiModelProperty(value = "查封类型")
    private String cflx;

    @ApiModelProperty(value = "查封文号")
    private String cfwh;

    /**
     * cfkssj, cfjssj and djsj are plain strings, so no parsing, range check or start-before-end
     * check happens here.
     */
    @ApiModelProperty(value = "查封开始时间")
    private String cfkssj;

    @ApiModelProperty(value = "查封结束时间")
    private String cfjssj;

    @ApiModelProperty(value = "登记时间")
    private String djsj;

    @ApiModelProperty(value = "不动产权证号")
    private String bdcqzh;

    @ApiModelProperty(value = "坐落")
    private String zl;

    @ApiModelProperty(value = "被查封人")
    private String bcfr;

    @ApiModelProperty(value = "查封范围")
    private String cffw;

    @ApiModelProperty(value = "证书来源")
    private String zsly;

    @ApiModelProperty(value = "查封文件")
    private String cfwj;

    @ApiModelProperty(value = "项目id")
    private String xmid;

    /**
     * mj holds an area as text, while fwmj below holds one as a Double. They are set
     * independently, so nothing keeps the two in agreement.
     */
    @ApiModelProperty(value = "房屋面积")
    private String mj;

    /**
     * A single string here, whereas BdcWwcxCfxxRequest carries qxdm as a List<String>; this class
     * does no mapping between them.
     */
    @ApiModelProperty(value = "行政区划数字代码")
    private String xzqhszdm;

    /**
     * setQlrlist keeps the caller's list reference, and toString renders it through the list's own
     * toString.
     */
    @ApiModelProperty(value = "权利人信息")
    private List<BdcqzsCxQlrDTO> qlrlist;

    /**
     * zdmj is declared public, so it can be read or assigned directly as well as through getZdmj
     * and setZdmj. The accessors add no logic, so both routes see the same value.
     */
    @ApiModelProperty(value = "宗地面积")
    public String zdmj;

    /**
     * Boxed Double, so it may be null, and unboxing getFwmj() into a double throws
     * NullPointerException if it was never set. toString prints it without quotes, for example
     * fwmj=85.5 or fwmj=null.
     */
    @ApiModelProperty(value = "房屋面积")
    private Double fwmj;

    @ApiModelProperty(value = "宗地用途代码")
    private String zdyt;

    @ApiModelProperty(value = "权利性质")
    private String qlxz;

    @ApiModelProperty(value = "土地使用开始期限")
    private String tdsyksqx;

    @ApiModelProperty(value = "土地使用结束期限")
    private String tdsyjsqx;

    @ApiModelProperty(value = "执行申请人")
    private String zxsqr;

    @ApiModelProperty(value = "房屋用途")
    private String fwyt;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getCfjg() {
        return cfjg;
    }

    public void setCfjg(String cfjg) {
        this.cfjg = cfjg;
    }

    public String getCflx() {
        return cflx;
    }

    public void setCflx(String cflx) {
        this.cflx = cflx;
    }

    public String getCfwh() {
        return cfwh;
    }

    public void setCfwh(String cfwh) {
        this.cfwh = cfwh;
    }

    public String getCfkssj() {
        return cfkssj;
    }

    public void setCfkssj(String cfkssj) {
        this.cfkssj = cfkssj;
    }

    public String getCfjssj() {
        return cfjssj;
    }

    public void setCfjssj(String cfjssj) {
        this.cfjssj = cfjssj;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getBcfr() {
        return bcfr;
    }

    public void setBcfr(String bcfr) {
        this.bcfr = bcfr;
    }

    public String getCffw() {
        return cffw;
    }

    public void setCffw(String cffw) {
        this.cffw = cffw;
    }

    public String getZsly() {
        return zsly;
    }

    public void setZsly(String zsly) {
        this.zsly = zsly;
    }

    public String getCfwj() {
        return cfwj;
    }

    public void setCfwj(String cfwj) {
        this.cfwj = cfwj;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public List<BdcqzsCxQlrDTO> getQlrlist() {
        return qlrlist;
    }

    public void setQlrlist(List<BdcqzsCxQlrDTO> qlrlist) {
        this.qlrlist = qlrlist;
    }

    public String getXzqhszdm() {
        return xzqhszdm;
    }

    public void setXzqhszdm(String xzqhszdm) {
        this.xzqhszdm = xzqhszdm;
    }

    public String getZdmj() {
        return zdmj;
    }

    public void setZdmj(String zdmj) {
        this.zdmj = zdmj;
    }

    public Double getFwmj() {
        return fwmj;
    }

    public void setFwmj(Double fwmj) {
        this.fwmj = fwmj;
    }

    public String getZdyt() {
        return zdyt;
    }

    public void setZdyt(String zdyt) {
        this.zdyt = zdyt;
    }

    public String getQlxz() {
        return qlxz;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public String getTdsyksqx() {
        return tdsyksqx;
    }

    public void setTdsyksqx(String tdsyksqx) {
        this.tdsyksqx = tdsyksqx;
    }

    public String getTdsyjsqx() {
        return tdsyjsqx;
    }

    public void setTdsyjsqx(String tdsyjsqx) {
        this.tdsyjsqx = tdsyjsqx;
    }

    public String getZxsqr() {
        return zxsqr;
    }

    public void setZxsqr(String zxsqr) {
        this.zxsqr = zxsqr;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    /**
     * Output follows field declaration order. String fields print quoted, with null shown as
     * 'null', while qlrlist and fwmj print unquoted. For example, a fresh instance begins
     * BdcWwcxCfxxDTO{bdcdyh='null', cfjg='null'.
     */
    @Override
    public String toString() {
        return "BdcWwcxCfxxDTO{" +
                "bdcdyh='" + bdcdyh + '\'' +
                ", cfjg='" + cfjg + '\'' +
                ", cflx='" + cflx + '\'' +
                ", cfwh='" + cfwh + '\'' +
                ", cfkssj='" + cfkssj + '\'' +
                ", cfjssj='" + cfjssj + '\'' +
                ", djsj='" + djsj + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                ", zl='" + zl + '\'' +
                ", bcfr='" + bcfr + '\'' +
                ", cffw='" + cffw + '\'' +
                ", zsly='" + zsly + '\'' +
                ", cfwj='" + cfwj + '\'' +
                ", xmid='" + xmid + '\'' +
                ", mj='" + mj + '\'' +
                ", xzqhszdm='" + xzqhszdm + '\'' +
                ", qlrlist=" + qlrlist +
                ", zdmj='" + zdmj + '\'' +
                ", fwmj=" + fwmj +
                ", zdyt='" + zdyt + '\'' +
                ", qlxz='" + qlxz + '\'' +
                ", tdsyksqx='" + tdsyksqx + '\'' +
                ", tdsyjsqx='" + tdsyjsqx + '\'' +
                ", zxsqr='" + zxsqr + '\'' +
                ", fwyt='" + fwyt + '\'' +
                '}';
    }
}
