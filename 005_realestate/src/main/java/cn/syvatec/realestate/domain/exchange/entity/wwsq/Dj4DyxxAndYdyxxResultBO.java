/*
 * Lombok @Data result of code, msg, a nullable Integer total and a list of
 * Dj4DyxxAndYdyxxQueryDataBO, where total may exceed the list size on paged results.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;
import lombok.Data;

/**
 * 抵押与预抵押查询结果
 */
@Data
public class Dj4DyxxAndYdyxxResultBO {

    private String code;

    private String msg;

    private Integer total;

    private List<Dj4DyxxAndYdyxxQueryDataBO> data;
}
