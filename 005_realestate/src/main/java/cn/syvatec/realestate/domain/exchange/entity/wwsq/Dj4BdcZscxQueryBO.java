/*
 * Holds eleven String query parameters as a mutable bean. Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString, and each field stays null until set.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4BdcZscxQueryBO {

    private String cqzh;

    private String dyr;

    private String zl;

    private String dyrzjh;

    private String xmid;

    private String cqzhjc;

    private String bdcdyh;

    private String jkly;

    private String xzqdm;

    private String dacxFlag;

    private String cqzhjq;
}
