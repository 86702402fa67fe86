/*
 * Generic Lombok @Data envelope: code and msg strings plus data of type T.
 */
package cn.syvatec.realestate.domain.exchange.entity.util;

import lombok.Data;

/**
 * 总登记系统返回：状态码、信息与数据
 */
@Data
public class ResBO<T> {

    private String code;

    private String msg;

    private T data;
}
