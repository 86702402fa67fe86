/*
 * Lombok @Data bean holding three nullable string fields.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jfxx;

import lombok.Data;

/**
 * 缴费/计税信息查询请求
 */
@Data
public class YkqHqJfxxRequest {

    private String slbh;

    private String gzlslid;

    private String xmid;
}
