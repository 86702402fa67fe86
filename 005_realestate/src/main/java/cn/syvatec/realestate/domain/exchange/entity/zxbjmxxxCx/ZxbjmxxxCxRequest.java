/*
 * Holds the query parameters for the detail lookup: start and end times and sqlx, all Strings with
 * plain accessors and a toString for logging.
 */
package cn.syvatec.realestate.domain.exchange.entity.zxbjmxxxCx;

import io.swagger.annotations.ApiModelProperty;

public class ZxbjmxxxCxRequest {
    /**
     * The yyyy-MM-dd format lives only in the Swagger label; nothing here checks it, so empty or
     * malformed values pass through unchanged.
     */
    @ApiModelProperty("开始时间 yyyy-MM-dd")
    private String kssj;
    
    @ApiModelProperty("结束时间 yyyy-MM-dd")
    private String jssj;
    
    @ApiModelProperty("申请类型")
    private String sqlx;
    
    public String getKssj() {
        return kssj;
    }
    
    public void setKssj(String kssj) {
        this.kssj = kssj;
    }
    
    public String getJssj() {
        return jssj;
    }
    
    public void setJssj(String jssj) {
        this.jssj = jssj;
    }
    
    public String getSqlx() {
        return sqlx;
    }
    
    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }
    
    @Override
    public String toString() {
        return "ZxbjmxxxCxRequest{" +
                "kssj='" + kssj + '\'' +
                ", jssj='" + jssj + '\'' +
                ", sqlx='" + sqlx + '\'' +
                '}';
    }
}
