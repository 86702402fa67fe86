/*
 * Lombok @Data bean of five string fields, with generated accessors, equals, hashCode and
 * toString.
 */
package cn.syvatec.realestate.domain.engine.entity.znspAddGzlwsh;

import lombok.Data;

/**
 * 工作流审核信息
 */
@Data
public class ZnspGzlwShDTO {

    private String gzlslid;

    private String taskid;

    private String shjg;

    private String shyj;

    private String shr;
}
