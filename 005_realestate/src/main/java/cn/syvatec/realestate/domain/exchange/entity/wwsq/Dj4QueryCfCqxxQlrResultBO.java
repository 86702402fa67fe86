/*
 * Plain data holder with fourteen String fields and no logic; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, so two instances are equal only when every
 * field matches.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description(描述): 权属信息 权利人信息dto
 */
@Data
@EqualsAndHashCode
@ToString
public class Dj4QueryCfCqxxQlrResultBO {

    private String qlrfddbr;
    private String qlrfddbrlxdh;
    private String qlrfddbrzjzl;
    private String qlrfddbrzjzlmc;
    private String qlrfddbrzjh;
    private String qlrmc;
    private String qlrsfzjzl;
    private String qlrsfzjzlmc;
    private String qlrlxdh;
    private String gyfs;
    private String gyfsmc;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String gybl;
    private String qlrzjh;
    private String qlrlx;
}
