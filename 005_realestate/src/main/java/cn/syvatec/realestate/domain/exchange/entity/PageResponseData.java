/*
 * Generic Lombok @Data page envelope: code, msg, nullable page and size, a Long total, and data of
 * type T, usually a list of rows.
 */
package cn.syvatec.realestate.domain.exchange.entity;

import lombok.Data;

/**
 * 分页返回：状态码、信息、分页信息与数据
 */
@Data
public class PageResponseData<T> {

    private String code;

    private String msg;

    private Integer page;

    private Integer size;

    private Long total;

    private T data;
}
