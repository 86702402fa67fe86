/*
 * Generic Lombok @Data envelope of code, msg and data of any type T.
 */
package cn.syvatec.realestate.domain.exchange.entity.util;

import lombok.Data;

/**
 * 登记4.0接口返回：状态码、信息与数据
 */
@Data
public class Dj4ResBO<T> {

    private String code;

    private String msg;

    private T data;
}
