/*
 * Lombok @Data bean with four string fields and generated accessors, equals, hashCode and
 * toString.
 */
package cn.syvatec.realestate.domain.accept.entity;

import lombok.Data;

/**
 * 外网申请创建返回
 */
@Data
public class WwsqResponseData {

    private String code;

    private String msg;

    private String slbh;

    private String gzlslid;
}
