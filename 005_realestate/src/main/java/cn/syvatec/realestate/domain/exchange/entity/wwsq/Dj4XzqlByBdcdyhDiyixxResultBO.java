/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these seven String
 * fields. The class holds no logic of its own.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 抵押信息结果类
 */
@Data
public class Dj4XzqlByBdcdyhDiyixxResultBO {
    private String dyzmh;
    private String dyqnr;
    private String qlr;
    private String djsj;
    private String fj;
    private String qlqssj;
    private String qljssj;
}
