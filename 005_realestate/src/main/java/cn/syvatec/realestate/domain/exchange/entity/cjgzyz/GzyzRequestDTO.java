/*
 * Lombok @Data request bean with two strings, bdcdyh and gzldyid.
 */
package cn.syvatec.realestate.domain.exchange.entity.cjgzyz;

import lombok.Data;

/**
 * 单元号规则验证请求
 */
@Data
public class GzyzRequestDTO {

    private String bdcdyh;

    private String gzldyid;
}
