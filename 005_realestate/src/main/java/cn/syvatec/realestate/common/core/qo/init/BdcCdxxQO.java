/*
 * Holds two nullable string criteria, with Lombok-generated accessors, equals, hashCode and
 * toString.
 */
package cn.syvatec.realestate.common.core.qo.init;

import lombok.Data;

/**
 * 不动产查档信息查询条件
 */
@Data
public class BdcCdxxQO {

    private String cdxxid;

    private String xmid;
}
