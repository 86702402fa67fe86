/*
 * Lombok @Data bean; page and limit are boxed Integers, so they may be null.
 */
package cn.syvatec.realestate.domain.building.model;

import lombok.Data;

/**
 * layui 分页参数
 */
@Data
public class LayPageable {

    private Integer page;

    private Integer limit;

    private String sort;
}
