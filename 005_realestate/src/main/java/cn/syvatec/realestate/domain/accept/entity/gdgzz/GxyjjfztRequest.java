/*
 * Holds the input for updating a monthly settlement's payment status as four String fields, each
 * read and written through a plain getter and setter, with toString printing all four. The Swagger
 * annotations only document the fields and nothing here validates or defaults them, so any field
 * may be null.
 */
package cn.syvatec.realestate.domain.accept.entity.gdgzz;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "更新月结缴费状态入参")
public class GxyjjfztRequest {
    @ApiModelProperty("月结单号")
    private String yjdh;
    @ApiModelProperty("缴费状态, ")
    private String jfzt;
    @ApiModelProperty("银行缴库入库状态")
    private String yhjkrkzt;
    @ApiModelProperty("第三方订单编号")
    private String dsfddbh;

    public String getYjdh() {
        return yjdh;
    }

    public void setYjdh(String yjdh) {
        this.yjdh = yjdh;
    }

    public String getJfzt() {
        return jfzt;
    }

    public void setJfzt(String jfzt) {
        this.jfzt = jfzt;
    }

    public String getYhjkrkzt() {
        return yhjkrkzt;
    }

    public void setYhjkrkzt(String yhjkrkzt) {
        this.yhjkrkzt = yhjkrkzt;
    }

    public String getDsfddbh() {
        return dsfddbh;
    }

    public void setDsfddbh(String dsfddbh) {
        this.dsfddbh = dsfddbh;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example yjdh='null', so it
        // cannot be told apart from a field that holds that word.
        return "GxyjjfztRequest{" +
                "yjdh='" + yjdh + '\'' +
                ", jfzt='" + jfzt + '\'' +
                ", yhjkrkzt='" + yhjkrkzt + '\'' +
                ", dsfddbh='" + dsfddbh + '\'' +
                '}';
    }
}
