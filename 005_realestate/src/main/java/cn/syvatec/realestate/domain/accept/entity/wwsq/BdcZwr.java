/*
 * Holds one debtor's name, certificate type and number, phone and type as plain fields. Every
 * setter stores its argument unchanged, so nothing checks the certificate number against its type.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import io.swagger.annotations.ApiModelProperty;

public class BdcZwr {

    @ApiModelProperty(value = "债务人姓名")
    private String zwrmc;

    @ApiModelProperty(value = "债务人证件种类")
    private Integer zwrzjzl;

    @ApiModelProperty(value = "债务人证件号")
    private String zwrzjh;

    @ApiModelProperty(value = "债务人联系电话")
    private String zwrlxdh;

    /**
     * The Integer codes zwrzjzl and zwrlx are not range-checked. Besides the documented 1 and 2
     * for zwrlx, any other number or null can be stored.
     */
    @ApiModelProperty(value = "债务人类型,1个人、2企业")
    private Integer zwrlx;

    public String getZwrmc() {
        return zwrmc;
    }

    public void setZwrmc(String zwrmc) {
        this.zwrmc = zwrmc;
    }

    public Integer getZwrzjzl() {
        return zwrzjzl;
    }

    public void setZwrzjzl(Integer zwrzjzl) {
        this.zwrzjzl = zwrzjzl;
    }

    public String getZwrzjh() {
        return zwrzjh;
    }

    public void setZwrzjh(String zwrzjh) {
        this.zwrzjh = zwrzjh;
    }

    public String getZwrlxdh() {
        return zwrlxdh;
    }

    public void setZwrlxdh(String zwrlxdh) {
        this.zwrlxdh = zwrlxdh;
    }

    public Integer getZwrlx() {
        return zwrlx;
    }

    public void setZwrlx(Integer zwrlx) {
        this.zwrlx = zwrlx;
    }
}
