/*
 * Result record carrying one property unit's registration details, including measured area as a
 * BigDecimal; Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class Dj4HslbResultInfoBO {
    //不动产单元号
    private String bdcdyh;
    //预告登记权利人名称
    private String ygdjqlrmc;
    //房间号
    private String fjh;
    //坐落
    private String zl;
    //实测建筑面积
    private BigDecimal scjzmj;
    //规划用途代码
    private String ghytdm;
    //规划用途名称
    private String ghytmc;
    //首次登记证明号
    private String scdjzmh;
}
