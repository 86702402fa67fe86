/*
 * Lombok @Data bean of four strings; qlbl is text, so any share arithmetic needs parsing.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 产权权利人
 */
@Data
public class Dj4CqxxByXmidQlrxxResultBO {

    private String qlrmc;

    private String zjzl;

    private String zjh;

    private String qlbl;
}
