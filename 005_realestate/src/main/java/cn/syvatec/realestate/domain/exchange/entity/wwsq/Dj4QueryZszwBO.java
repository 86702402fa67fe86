/*
 * Carries one certificate or proof record as plain strings (certificate ID, right-holder name,
 * unit number, location); Lombok @Data generates accessors, equals, hashCode and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
* 功能描述：不动产登记平台【证书证明】
*/
@Data
public class Dj4QueryZszwBO {
    /** 证书ID */
    private String certId;
    /** 不动产权证号 */
    private String cqzh;
    private String cqzhmh;
    /** 权利人名称 */
    private String qlrmc;
    /** 不动产单元号 */
    private String bdcdyh;
    /** 坐落 */
    private String zl;
    /** 产权证号简称 */
    private String cqzhjc;
}
