/*
 * Lombok @Data holder of four string fields, with generated accessors, equals, hashCode and
 * toString.
 */
package cn.syvatec.realestate.domain.accept.entity;

import lombok.Data;

/**
 * 收件材料附件
 */
@Data
public class BdcFjxx {

    private String fjmc;

    private String fjlx;

    private String fjnr;

    private String fjurl;
}
