/*
 * Plain data holder of twenty String fields with no logic of its own; Lombok's @Data generates all
 * getters, setters, equals, hashCode and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, so two instances holding identical values are
 * treated as equal.
 */
@Data
public class Dj4TdjyqResultJyfxxBO {
    private String jyfmc;

    private String jyfzjzldm;

    private String jyfzjzlmc;

    private String jyfzjh;

    private String yb;

    private String lxdh;

    private String txdz;

    private String gyfsdm;

    private String gybl;

    private String gyfsmc;

    private String fddbrxm;

    private String fddbrzjzldm;

    private String fddbrzjzlmc;

    private String fddbrzjh;

    private String dljgmc;

    private String dlrxm;

    private String dlrzjzldm;

    private String dlrzjzlmc;

    private String dlrzjh;

    private String dlrlxdh;
}
