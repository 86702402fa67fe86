/*
 * Lombok @Data bean nesting an info object and a status object, both nullable.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 户室列表结果
 */
@Data
public class Dj4HslbResultBO {

    private Dj4HslbResultInfoBO info;

    private Dj4HslbResultStatusBO status;
}
