/*
 * Holds the unit-plan query result as a single base64 image string, a list of such strings and a
 * URL. Each is set on its own, and nothing requires any of them to be filled.
 */
package cn.syvatec.realestate.domain.exchange.entity.BdcHstRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "3.4.11\t户室图查询接口返回")
public class BdcHstResponse {
    @ApiModelProperty("户室图base64code")
    private String hst;

    @ApiModelProperty("户室图base64code list")
    private List<String> hstList;

    @ApiModelProperty("户室图url")
    private String hsturl;

    public String getHst() {
        return hst;
    }

    public void setHst(String hst) {
        this.hst = hst;
    }

    public String getHsturl() {
        return hsturl;
    }

    public void setHsturl(String hsturl) {
        this.hsturl = hsturl;
    }

    public List<String> getHstList() {
        return hstList;
    }

    public void setHstList(List<String> hstList) {
        this.hstList = hstList;
    }

    @Override
    public String toString() {
        // Prints hstList through List.toString inside quotes, so two entries show as hstList='[a,
        // b]'. Full base64 strings are written out, so the output grows with image size.
        return "BdcHstResponse{" +
                "hst='" + hst + '\'' +
                ", hsturl='" + hsturl + '\'' +
                ", hstList='" + hstList + '\'' +
                '}';
    }
}
