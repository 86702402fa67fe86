/*
 * Lombok @Data bean holding three nullable string query fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.cqzxxCx;

import lombok.Data;

/**
 * 产权证查询条件
 */
@Data
public class BdccqzCxData {

    private String bdcqzh;

    private String qlrmc;

    private String qlrzjh;
}
