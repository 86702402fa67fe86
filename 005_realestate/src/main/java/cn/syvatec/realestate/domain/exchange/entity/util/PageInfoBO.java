/*
 * Lombok @Data bean; page and size are nullable Integers with no defaults.
 */
package cn.syvatec.realestate.domain.exchange.entity.util;

import lombok.Data;

/**
 * 分页查询参数
 */
@Data
public class PageInfoBO {

    private Integer page;

    private Integer size;
}
