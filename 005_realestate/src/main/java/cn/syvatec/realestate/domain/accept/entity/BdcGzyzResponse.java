/*
 * Carries the outcome of a rule verification: a success flag plus either an error message or the
 * list of prompts for checks that did not pass.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcGzyzResponse {
    @ApiModelProperty(value = "验证成功标识")
    private boolean success;
    @ApiModelProperty(value = "异常信息")
    private String message;
    @ApiModelProperty(value = "验证不通过提示信息")
    private List<BdcGzyzTsxx> tsxxList;
    @ApiModelProperty(value = "工作流定义ID")
    private String gzldyid;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BdcGzyzTsxx> getTsxxList() {
        return tsxxList;
    }

    public void setTsxxList(List<BdcGzyzTsxx> tsxxList) {
        this.tsxxList = tsxxList;
    }

    public String getGzldyid() {
        return gzldyid;
    }

    public void setGzldyid(String gzldyid) {
        this.gzldyid = gzldyid;
    }

    /**
     * Leaves tsxxList and gzldyid null, so a caller reading tsxxList must check success first to
     * tell a failure apart from an empty prompt list.
     */
    public static BdcGzyzResponse fail(String message) {
        BdcGzyzResponse bdcGzyzResponse = new BdcGzyzResponse();
        bdcGzyzResponse.success = false;
        bdcGzyzResponse.message = message;
        return bdcGzyzResponse;
    }

    /**
     * Sets success to true whether the list is empty or holds prompts; message and gzldyid are
     * left null.
     */
    public static BdcGzyzResponse success(List<BdcGzyzTsxx> bdcGzyzTsxxList) {
        BdcGzyzResponse bdcGzyzResponse = new BdcGzyzResponse();
        bdcGzyzResponse.success = true;
        bdcGzyzResponse.tsxxList = bdcGzyzTsxxList;
        return bdcGzyzResponse;
    }
}
