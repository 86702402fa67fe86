/*
 * Holds cert_num and name; Lombok derives getCert_num and setCert_num from the underscored field,
 * which the camel-case constructor argument certNum fills.
 */
package cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery;

import lombok.Data;

/**
 * 民政婚姻查询参数DTO
 */
@Data
public class CivilMarriageQueryParamDTO {

    private String cert_num;

    private String name;

    public CivilMarriageQueryParamDTO() {
    }

    public CivilMarriageQueryParamDTO(String certNum, String name) {
        this.cert_num = certNum;
        this.name = name;
    }
}
