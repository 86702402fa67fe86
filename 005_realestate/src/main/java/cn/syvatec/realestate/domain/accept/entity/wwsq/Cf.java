/*
 * Lombok @Data bean adding five string fields to QlxxCommon; because callSuper is false, equals
 * and hashCode ignore every inherited field.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查封权利
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Cf extends QlxxCommon implements BdcWwQl {

    private String cflx;

    private String cfjg;

    private String cfwh;

    private String cfqssj;

    private String cfjssj;
}
