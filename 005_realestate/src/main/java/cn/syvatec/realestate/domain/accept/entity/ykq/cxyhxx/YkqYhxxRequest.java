/*
 * Input described as a certificate-number query, carrying xmid and a bank name yhmc as plain
 * strings with accessors.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.cxyhxx;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "2.3.1 查询证件号入参")
public class YkqYhxxRequest {

    @ApiModelProperty(value = "xmid")
    private String xmid;

    @ApiModelProperty(value = "银行名称")
    private String yhmc;

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    /**
     * Prints both fields quoted. A null appears as 'null'.
     */
    @Override
    public String toString() {
        return "YkqYhxxRequest{" +
                "xmid='" + xmid + '\'' +
                ", yhmc='" + yhmc + '\'' +
                '}';
    }
}
