/*
 * Holds the inputs for starting a workflow: gzldyid, slr, yhxzqdm, cnqx and roleCode. Three
 * constructors fill it in different ways. The no-argument one leaves every field null. The
 * three-argument one sets gzldyid, slr and cnqx. The BdcSljbxx one maps sqdjlx, slr and yybmdm
 * onto gzldyid, slr and roleCode.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

public class BdcYwlc {
    @ApiModelProperty("工作流定义id")
    private String gzldyid;
    @ApiModelProperty("受理人")
    private String slr;
    @ApiModelProperty("用户行政区代码")
    private String yhxzqdm;
    @ApiModelProperty("承诺期限")
    private Integer cnqx;
    @ApiModelProperty("角色编码,多个用英文逗号隔开")
    private String roleCode;

    public String getGzldyid() {
        return gzldyid;
    }

    public void setGzldyid(String gzldyid) {
        this.gzldyid = gzldyid;
    }

    public String getSlr() {
        return slr;
    }

    public void setSlr(String slr) {
        this.slr = slr;
    }

    public String getYhxzqdm() {
        return yhxzqdm;
    }

    public void setYhxzqdm(String yhxzqdm) {
        this.yhxzqdm = yhxzqdm;
    }

    public Integer getCnqx() {
        return cnqx;
    }

    public void setCnqx(Integer cnqx) {
        this.cnqx = cnqx;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public BdcYwlc() {
    }

    public BdcYwlc(String gzldyid, String slr, Integer cnqx) {
        this.gzldyid = gzldyid;
        this.slr = slr;
        this.cnqx = cnqx;
    }

    /**
     * Dereferences the argument without a null check, so a null bdcSljbxx throws
     * NullPointerException. The fields yhxzqdm and cnqx stay null.
     */
    public BdcYwlc(BdcSljbxx bdcSljbxx) {
        this.gzldyid = bdcSljbxx.getSqdjlx();
        this.slr = bdcSljbxx.getSlr();
        this.roleCode = bdcSljbxx.getYybmdm();
    }

    @Override
    public String toString() {
        return "BdcYwlc{" +
                "gzldyid='" + gzldyid + '\'' +
                ", slr='" + slr + '\'' +
                ", yhxzqdm='" + yhxzqdm + '\'' +
                ", cnqx=" + cnqx +
                ", roleCode='" + roleCode + '\'' +
                '}';
    }
}
