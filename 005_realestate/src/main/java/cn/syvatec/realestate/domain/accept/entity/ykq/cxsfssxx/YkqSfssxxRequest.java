/*
 * Lombok @Data request bean of three string fields, all nullable.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.cxsfssxx;

import lombok.Data;

/**
 * 收费实收/税费信息查询请求
 */
@Data
public class YkqSfssxxRequest {

    private String slbh;

    private String gzlslid;

    private String xmid;
}
