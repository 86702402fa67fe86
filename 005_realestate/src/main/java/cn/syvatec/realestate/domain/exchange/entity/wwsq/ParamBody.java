/*
 * Generic Lombok @Data wrapper that holds one value of type T under the name param.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 单个查询参数包装
 */
@Data
public class ParamBody<T> {

    private T param;
}
