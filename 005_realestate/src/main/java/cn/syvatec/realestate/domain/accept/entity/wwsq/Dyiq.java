/*
 * Adds four string fields to QlxxCommon; with callSuper false, equality compares only these four
 * fields.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 地役权
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Dyiq extends QlxxCommon implements BdcWwQl {

    private String xydbdcdyh;

    private String dyqnr;

    private String qlqssj;

    private String qljssj;
}
