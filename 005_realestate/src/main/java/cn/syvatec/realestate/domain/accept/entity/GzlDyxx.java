/*
 * Lombok @Data generates accessors, equals, hashCode and toString for both string fields.
 */
package cn.syvatec.realestate.domain.accept.entity;

import lombok.Data;

@Data
public class GzlDyxx {
    private String gzldyid;
    private String gzldymc;

}
