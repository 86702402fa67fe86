/*
 * Carries one count row, an Integer bjl together with the bjly and sqlx Strings it belongs to,
 * with plain accessors and a toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.zxbjtjxxCx;

import io.swagger.annotations.ApiModelProperty;

public class ZxbjtjxxCxDTO {
    /**
     * Integer rather than int, so an unset count stays null instead of defaulting to zero.
     */
    @ApiModelProperty("办件量")
    private Integer bjl;
    
    @ApiModelProperty("办件来源")
    private String bjly;
    
    @ApiModelProperty("申请类型")
    private String sqlx;
    
    public Integer getBjl() {
        return bjl;
    }
    
    public void setBjl(Integer bjl) {
        this.bjl = bjl;
    }
    
    public String getBjly() {
        return bjly;
    }
    
    public void setBjly(String bjly) {
        this.bjly = bjly;
    }
    
    public String getSqlx() {
        return sqlx;
    }
    
    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }
    
    @Override
    public String toString() {
        // bjl prints without quotes because it is a number; a null count shows as bjl=null.
        return "ZxbjxxCxDTO{" +
                "bjl=" + bjl +
                ", bjly='" + bjly + '\'' +
                ", sqlx='" + sqlx + '\'' +
                '}';
    }
}
