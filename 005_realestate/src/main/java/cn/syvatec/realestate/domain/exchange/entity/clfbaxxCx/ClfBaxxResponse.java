/*
 * Lombok @Data bean of five strings; jyjg and barq stay unparsed text.
 */
package cn.syvatec.realestate.domain.exchange.entity.clfbaxxCx;

import lombok.Data;

/**
 * 存量房备案信息
 */
@Data
public class ClfBaxxResponse {

    private String htbh;

    private String bdcdyh;

    private String zl;

    private String jyjg;

    private String barq;
}
