/*
 * Holds one prompt produced by a verification rule: its type, text and rule id, the JSON request
 * and response strings of the rule call, and an untyped restriction payload. It is a plain bean
 * with no logic; BdcGzyzResponse collects these in its tsxxList.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

public class BdcGzyzTsxx {
    /**
     * Boxed, so it is null when no type was set.
     */
    @ApiModelProperty(value = "验证类型")
    private Integer yzlx;
    @ApiModelProperty(value = "提示信息")
    private String tsxx;
    @ApiModelProperty(value = "规则ID")
    private String gzid;
    @ApiModelProperty(value = "调用规则请求参数（JSON格式）")
    private String requestParam;
    @ApiModelProperty(value = "调用规则返回参数（JSON格式）")
    private String responseData;
    /**
     * Typed Object, so its shape depends on whoever fills it and readers must cast it.
     */
    @ApiModelProperty(value = "限制信息")
    private Object xzxx;

    public Integer getYzlx() {
        return yzlx;
    }

    public void setYzlx(Integer yzlx) {
        this.yzlx = yzlx;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public String getGzid() {
        return gzid;
    }

    public void setGzid(String gzid) {
        this.gzid = gzid;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public Object getXzxx() {
        return xzxx;
    }

    public void setXzxx(Object xzxx) {
        this.xzxx = xzxx;
    }
}
