/*
 * Generic Lombok @Data wrapper that holds a list of T under the name param.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;
import lombok.Data;

/**
 * 多个查询参数包装
 */
@Data
public class ParamBodyList<T> {

    private List<T> param;
}
