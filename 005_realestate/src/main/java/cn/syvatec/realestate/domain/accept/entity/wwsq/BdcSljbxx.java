/*
 * Carries the basic acceptance data of an application together with lists of received materials
 * (BdcSjcl), fee records (BdcSf) and rights entries (BdcQlxx). A caller fills the bean and then
 * passes it to the static checkRequired. That method throws AppException naming the first missing
 * required parameter and hands each rights entry to BdcQlxx.checkRequired. Apart from dbfs, whose
 * getter and setter replace a blank value with "1", every accessor stores or returns its field
 * unchanged.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import cn.syvatec.realestate.common.core.ex.AppException;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class BdcSljbxx {

    @ApiModelProperty(value = "业务号")
    private String ywh;

    @ApiModelProperty(value = "工作流实例ID 互联网+创建流程时必填")
    private String gzlslid;

    @ApiModelProperty(value = "业务内网流程类型")
    private String sqdjlx;

    @ApiModelProperty(value = "经办机构")
    private String jbjg;

    @ApiModelProperty(value = "业务场景代码")
    private String ywcjdm;

    @ApiModelProperty(value = "受理人")
    private String slr;

    @ApiModelProperty(value = "申请时间")
    private Date sqsj;

    @ApiModelProperty(value = "预约部门代码")
    private String yybmdm;

    /**
     * slly decides in checkRequired whether ywh is required: only the value 0 lets ywh be blank.
     */
    @ApiModelProperty(value = "受理来源")
    private Integer slly;

    @ApiModelProperty(value = "预约开始时间")
    private Date yykssj;

    @ApiModelProperty(value = "预约结束时间")
    private Date yyjssj;

    @ApiModelProperty(value = "申请部门名称")
    private String sqbmmc;

    @ApiModelProperty(value = "业务类型")
    private String ywlx;

    @ApiModelProperty(value = "预审人")
    private String ysr;

    @ApiModelProperty(value = "预审时间")
    private Date ysjj;

    @ApiModelProperty(value = "预审意见")
    private String ysyj;

    @ApiModelProperty(value = "是否自动转发登簿")
    private String sfzdzfdb;

    @ApiModelProperty(value = "是否税费托管业务 1:是 0：否")
    private Integer sfsftg;

    @ApiModelProperty(value = "收件材料")
    private List<BdcSjcl> sjcl;

    @ApiModelProperty(value = "收费信息")
    private List<BdcSf> sfxx;

    /**
     * checkRequired rejects a null or empty qlxx list and then validates the entries in list
     * order.
     */
    @ApiModelProperty(value = "权利信息 按单元号分组,一个qlxx展示一个不动产单元的所有权利")
    private List<BdcQlxx> qlxx;

    @ApiModelProperty(value = "是否一并申请增量房转移业务（是否允许单方办理转移）")
    private Integer zydjybsq;

    /**
     * dbfs is stored as a string code. The accessors below turn a null, empty or whitespace-only
     * value into "1".
     */
    @ApiModelProperty(value = "登簿方式,1-人工审核,2-人工登簿,3-自动登簿")
    private String dbfs;

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getGzlslid() {
        return gzlslid;
    }

    public void setGzlslid(String gzlslid) {
        this.gzlslid = gzlslid;
    }

    public String getSqdjlx() {
        return sqdjlx;
    }

    public void setSqdjlx(String sqdjlx) {
        this.sqdjlx = sqdjlx;
    }

    public String getSlr() {
        return slr;
    }

    public void setSlr(String slr) {
        this.slr = slr;
    }

    public Date getSqsj() {
        return sqsj;
    }

    public void setSqsj(Date sqsj) {
        this.sqsj = sqsj;
    }

    public String getYybmdm() {
        return yybmdm;
    }

    public void setYybmdm(String yybmdm) {
        this.yybmdm = yybmdm;
    }

    public String getJbjg() {
        return jbjg;
    }

    public void setJbjg(String jbjg) {
        this.jbjg = jbjg;
    }

    public Integer getSlly() {
        return slly;
    }

    public void setSlly(Integer slly) {
        this.slly = slly;
    }

    public Date getYykssj() {
        return yykssj;
    }

    public void setYykssj(Date yykssj) {
        this.yykssj = yykssj;
    }

    public Date getYyjssj() {
        return yyjssj;
    }

    public void setYyjssj(Date yyjssj) {
        this.yyjssj = yyjssj;
    }

    public String getSqbmmc() {
        return sqbmmc;
    }

    public void setSqbmmc(String sqbmmc) {
        this.sqbmmc = sqbmmc;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getYsr() {
        return ysr;
    }

    public void setYsr(String ysr) {
        this.ysr = ysr;
    }

    public Date getYsjj() {
        return ysjj;
    }

    public void setYsjj(Date ysjj) {
        this.ysjj = ysjj;
    }

    public String getYsyj() {
        return ysyj;
    }

    public void setYsyj(String ysyj) {
        this.ysyj = ysyj;
    }

    public String getSfzdzfdb() {
        return sfzdzfdb;
    }

    public void setSfzdzfdb(String sfzdzfdb) {
        this.sfzdzfdb = sfzdzfdb;
    }

    public List<BdcSjcl> getSjcl() {
        return sjcl;
    }

    public void setSjcl(List<BdcSjcl> sjcl) {
        this.sjcl = sjcl;
    }

    public List<BdcSf> getSfxx() {
        return sfxx;
    }

    public void setSfxx(List<BdcSf> sfxx) {
        this.sfxx = sfxx;
    }

    public List<BdcQlxx> getQlxx() {
        return qlxx;
    }

    public void setQlxx(List<BdcQlxx> qlxx) {
        this.qlxx = qlxx;
    }

    public Integer getSfsftg() {
        return sfsftg;
    }

    public void setSfsftg(Integer sfsftg) {
        this.sfsftg = sfsftg;
    }

    public String getYwcjdm() {
        return ywcjdm;
    }

    public void setYwcjdm(String ywcjdm) {
        this.ywcjdm = ywcjdm;
    }

    public Integer getZydjybsq() {
        return zydjybsq;
    }

    public void setZydjybsq(Integer zydjybsq) {
        this.zydjybsq = zydjybsq;
    }

    /**
     * Besides returning the default, the getter writes "1" back into the field when it is blank. A
     * bean whose dbfs is null therefore holds "1" after its first read.
     */
    public String getDbfs() {
        if(StringUtils.isBlank(dbfs)) {
            dbfs = "1";
        }
        return dbfs;
    }

    /**
     * setDbfs(null), setDbfs("") and setDbfs("  ") all store "1", while setDbfs("3") stores "3"
     * unchanged. No check limits the value to the documented codes.
     */
    public void setDbfs(String dbfs) {
        if(StringUtils.isBlank(dbfs)) {
            dbfs = "1";
        }
        this.dbfs = dbfs;
    }

    /**
     * Checks run in a fixed order and the first failure throws, so the message names only one
     * missing parameter even when several are absent.
     */
    public static void checkRequired(BdcSljbxx bdcSljbxx) {
        // The null test comes first and short-circuits, so getSqdjlx is never called on a null
        // argument. A null argument is reported as missing sqdjlx.
        if (bdcSljbxx == null || StringUtils.isBlank(bdcSljbxx.getSqdjlx())) {
            throw new AppException("外网创建接口入参缺失必要参数:sqdjlx");
        }
        // Objects.equals compares the boxed 0 with slly null-safely. With slly 0 and ywh null the
        // check passes, while slly null or 1 with ywh blank throws.
        if(StringUtils.isBlank(bdcSljbxx.getYwh()) && !Objects.equals(Integer.valueOf(0), bdcSljbxx.getSlly())) {
            throw new AppException("外网创建接口入参缺失必要参数:ywh");
        }
        if (bdcSljbxx.getQlxx() == null || bdcSljbxx.getQlxx().size() == 0) {
            throw new AppException("外网创建接口入参缺失必要参数:qlxx");
        }
        // Each entry is passed to BdcQlxx.checkRequired in list order. The sjcl and sfxx lists are
        // not examined by this method.
        for (BdcQlxx bdcQlxx : bdcSljbxx.getQlxx()) {
            BdcQlxx.checkRequired(bdcQlxx);
        }

    }

}
