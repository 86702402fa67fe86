/*
 * Lombok @Data bean holding code, msg and yzjg as strings.
 */
package cn.syvatec.realestate.domain.engine.entity.znspZfyz;

import lombok.Data;

/**
 * 智能审批验证结果
 */
@Data
public class ZnspZfyzResponse {

    private String code;

    private String msg;

    private String yzjg;
}
