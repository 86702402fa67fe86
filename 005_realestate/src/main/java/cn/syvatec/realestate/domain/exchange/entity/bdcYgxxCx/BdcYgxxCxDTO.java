/*
 * Plain data holder for one entry of the query labelled 3.4.31. It has eight private fields, seven
 * strings and one list of BdcqzsCxQlrDTO, and each is exposed through a getter and setter that
 * store and return the value unchanged, with no validation or conversion. BdcYgxxCxResponse
 * gathers instances of this class in its ygList. No field is initialised, so every field reads
 * null until its setter runs.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcYgxxCx;

import cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx.BdcqzsCxQlrDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description 3.4.31	预告信息查询YgxxListDTO
 */
@ApiModel(description = "3.4.31\t预告信息查询YgxxListDTO")
public class BdcYgxxCxDTO {
    @ApiModelProperty("取得价格")
    private String qdjg;
    @ApiModelProperty("不动产权证号")
    private String bdcqzh;
    /**
     * The start and end times are kept as raw strings, so nothing here parses them, checks their
     * format or checks that the start comes before the end; whatever the producer supplies is
     * passed on as is.
     */
    @ApiModelProperty("抵押开始时间")
    private String dykssj;
    @ApiModelProperty("抵押结束时间")
    private String dyjssj;
    @ApiModelProperty("项目id")
    private String xmid;
    @ApiModelProperty("规划用途")
    private String ghyt;
    @ApiModelProperty("预告登记种类")
    private String ygdjzl;
    /**
     * Stored by reference: setQlr keeps the caller's own list object, so later changes to that
     * list show through getQlr and toString.
     */
    @ApiModelProperty("权利人信息")
    private List<BdcqzsCxQlrDTO> qlr;

    public String getYgdjzl() {
        return ygdjzl;
    }

    public void setYgdjzl(String ygdjzl) {
        this.ygdjzl = ygdjzl;
    }

    public String getQdjg() {
        return qdjg;
    }

    public void setQdjg(String qdjg) {
        this.qdjg = qdjg;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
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

    public List<BdcqzsCxQlrDTO> getQlr() {
        return qlr;
    }

    public void setQlr(List<BdcqzsCxQlrDTO> qlr) {
        this.qlr = qlr;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    /**
     * Null fields print inside the quotes, so a null and the text "null" look alike. For example,
     * with only bdcqzh set to "A1" the output begins BdcYgxxCxDTO{qdjg='null', bdcqzh='A1'. qlr is
     * appended through the list's own toString and gets no quotes.
     */
    @Override
    public String toString() {
        return "BdcYgxxCxDTO{" +
                "qdjg='" + qdjg + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                ", dykssj='" + dykssj + '\'' +
                ", dyjssj='" + dyjssj + '\'' +
                ", xmid='" + xmid + '\'' +
                ", ghyt='" + ghyt + '\'' +
                ", ygdjzl='" + ygdjzl + '\'' +
                ", qlr=" + qlr +
                '}';
    }
}
