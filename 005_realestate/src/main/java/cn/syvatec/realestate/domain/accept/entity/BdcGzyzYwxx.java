/*
 * Holds the data one BdcWwQl contributes to a rule verification request: unit number, management
 * code and the id of the prior project. BdcGzyz builds one of these per BdcWwQl.
 */
package cn.syvatec.realestate.domain.accept.entity;

import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcQlgx;
import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcWwQl;

import io.swagger.annotations.ApiModelProperty;

public class BdcGzyzYwxx {
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    @ApiModelProperty(value = "权籍管理代码")
    private String qjgldm;
    @ApiModelProperty(value = "原项目ID")
    private String yxmid;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getYxmid() {
        return yxmid;
    }

    public void setYxmid(String yxmid) {
        this.yxmid = yxmid;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }


    public BdcGzyzYwxx() {
    }

    public BdcGzyzYwxx(BdcWwQl bdcWwQl) {
        this.bdcdyh = bdcWwQl.getBdcdyh();
        this.qjgldm = bdcWwQl.getQjgldm();
        //获取原项目ID
        if (bdcWwQl.getQlgx() != null && bdcWwQl.getQlgx().size() > 0) {
            // The cast throws ClassCastException if the first element is not a BdcQlgx.
            this.yxmid = ((BdcQlgx) bdcWwQl.getQlgx().get(0)).getYxmid();
        }
    }

}
