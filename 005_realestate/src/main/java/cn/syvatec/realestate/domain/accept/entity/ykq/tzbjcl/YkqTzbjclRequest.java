/*
 * Holds a correction (补正) notice for one acceptance number. It carries the district code, the
 * requesting department's code and name, the step name, the channel, the content and the time.
 * Values are stored as given through plain getters and setters. Only bzsj is a Date; every other
 * field is a String.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.tzbjcl;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class YkqTzbjclRequest {
    @ApiModelProperty("受理编号")
    private String slbh;
    @ApiModelProperty("区县代码")
    private String qxdm;
    @ApiModelProperty("发起补证部门代码")
    private String fqbzbmdm;
    @ApiModelProperty("发起补证部门名称")
    private String fqbzbmmc;
    @ApiModelProperty("补正环节名称")
    private String fqbzhjmc;
    @ApiModelProperty("补正渠道")
    private String bzqd;
    @ApiModelProperty("补正内容")
    private String bznr;
    /**
     * Unlike the String time fields of the other request types, this is a java.util.Date. Whatever
     * fills it must turn the incoming time into a Date, and the class gives no pattern for that.
     */
    @ApiModelProperty("补正时间")
    private Date bzsj;

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getFqbzbmdm() {
        return fqbzbmdm;
    }

    public void setFqbzbmdm(String fqbzbmdm) {
        this.fqbzbmdm = fqbzbmdm;
    }

    public String getFqbzbmmc() {
        return fqbzbmmc;
    }

    public void setFqbzbmmc(String fqbzbmmc) {
        this.fqbzbmmc = fqbzbmmc;
    }

    public String getFqbzhjmc() {
        return fqbzhjmc;
    }

    public void setFqbzhjmc(String fqbzhjmc) {
        this.fqbzhjmc = fqbzhjmc;
    }

    public String getBzqd() {
        return bzqd;
    }

    public void setBzqd(String bzqd) {
        this.bzqd = bzqd;
    }

    public String getBznr() {
        return bznr;
    }

    public void setBznr(String bznr) {
        this.bznr = bznr;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this request's
     * time.
     */
    public Date getBzsj() {
        return bzsj;
    }

    public void setBzsj(Date bzsj) {
        this.bzsj = bzsj;
    }

    @Override
    public String toString() {
        // The printed prefix reads YkqTjbjclRequest, so searching logs for these objects must use
        // that text rather than the class name. bzsj prints through Date.toString.
        return "YkqTjbjclRequest{" +
                "slbh='" + slbh + '\'' +
                ", qxdm='" + qxdm + '\'' +
                ", fqbzbmdm='" + fqbzbmdm + '\'' +
                ", fqbzbmmc='" + fqbzbmmc + '\'' +
                ", fqbzhjmc='" + fqbzhjmc + '\'' +
                ", bzqd='" + bzqd + '\'' +
                ", bznr='" + bznr + '\'' +
                ", bzsj=" + bzsj +
                '}';
    }
}
