/*
 * Generic Lombok @Data bean; page and size are nullable Integers and data has any type T.
 */
package cn.syvatec.realestate.domain.exchange.entity;

import lombok.Data;

/**
 * 分页请求：页码、每页条数与查询条件
 */
@Data
public class PageRequestData<T> {

    private Integer page;

    private Integer size;

    private T data;
}
