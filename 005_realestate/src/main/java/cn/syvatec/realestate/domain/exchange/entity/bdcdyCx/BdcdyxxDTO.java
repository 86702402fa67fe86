/*
 * Lombok @Data bean of five strings; mj is text, not a number.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcdyCx;

import lombok.Data;

/**
 * 不动产单元信息
 */
@Data
public class BdcdyxxDTO {

    private String bdcdyh;

    private String zl;

    private String qllx;

    private String mj;

    private String yt;
}
