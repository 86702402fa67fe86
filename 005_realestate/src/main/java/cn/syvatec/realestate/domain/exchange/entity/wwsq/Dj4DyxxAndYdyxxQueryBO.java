/*
 * Lombok @Data bean holding three nullable string query fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 抵押与预抵押查询条件
 */
@Data
public class Dj4DyxxAndYdyxxQueryBO {

    private String bdcdyh;

    private String qlrmc;

    private String qlrzjh;
}
