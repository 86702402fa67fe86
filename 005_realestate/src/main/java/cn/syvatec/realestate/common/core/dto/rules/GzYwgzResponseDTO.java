package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 规则业务规则返回DTO
 */
@Data
public class GzYwgzResponseDTO {

    private String ywgzid;

    /** 规则名称 */
    private String gzmc;

    /** 规则条件 */
    private String gztj;

    /** 数据来源类型：1 sql，2 url */
    private String sjlylx;

    /** 数据sql或url */
    private String sjsql;

    /** 提示信息 */
    private String tsxx;
}
