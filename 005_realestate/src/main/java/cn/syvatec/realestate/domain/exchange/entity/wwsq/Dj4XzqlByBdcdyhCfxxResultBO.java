/*
 * Holds one seizure-information row from a lookup by unit number, as a Lombok bean of sixteen
 * String fields. Every field is kept as raw text without parsing, and every field takes part in
 * equals and hashCode.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description: 按不动产单元号查询的查封信息结果
 */
@Data
@ToString
@EqualsAndHashCode
public class Dj4XzqlByBdcdyhCfxxResultBO {

    private String bdcdybh;
    private String bdcdyh;
    private String cfjg;
    private String cflx;
    private String cfwh;
    private String cfkssj;
    private String cfjssj;
    private String djsj;
    private String qszt;
    private String fj;
    private String cqzh;
    private String cfwj;
    private String sdrq;
    private String sqzxr;
    private String xzsqs;
    private String cffw;
}
