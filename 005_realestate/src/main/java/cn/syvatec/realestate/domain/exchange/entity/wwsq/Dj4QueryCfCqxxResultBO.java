/*
 * Lombok @Data page result with code, msg, a nullable Integer total and a list of
 * Dj4QueryCfCqxxCqResultBO rows that stays null until set.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;
import lombok.Data;

/**
 * 查封产权分页结果
 */
@Data
public class Dj4QueryCfCqxxResultBO {

    private String code;

    private String msg;

    private Integer total;

    private List<Dj4QueryCfCqxxCqResultBO> data;
}
