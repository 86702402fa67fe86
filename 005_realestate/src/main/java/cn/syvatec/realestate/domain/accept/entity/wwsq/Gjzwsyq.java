/*
 * Lombok @Data bean extending QlxxCommon with five strings; equals and hashCode skip all inherited
 * fields, as callSuper is false.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 构（建）筑物所有权
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Gjzwsyq extends QlxxCommon implements BdcWwQl {

    private String gjzwlx;

    private String gjzwghyt;

    private String gjzwmj;

    private String tdsyqssj;

    private String tdsyjssj;
}
