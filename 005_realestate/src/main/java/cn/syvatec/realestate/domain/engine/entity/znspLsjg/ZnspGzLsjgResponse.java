/*
 * Lombok @Data bean of four strings: code and msg plus gzlslid and shjg.
 */
package cn.syvatec.realestate.domain.engine.entity.znspLsjg;

import lombok.Data;

/**
 * 智能审批历史结果
 */
@Data
public class ZnspGzLsjgResponse {

    private String code;

    private String msg;

    private String gzlslid;

    private String shjg;
}
