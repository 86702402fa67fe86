/*
 * Two-field String carrier; Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4TdxxQueryBO {
    private String bdcdyh;//不动产单元号
    private String qjgldm;//权籍管理代码
}
