/*
 * Holds five strings, including bdcdyh and fcdah, which FwHsDO also declares.
 */
package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 不动产规则验证数据DTO
 */
@Data
public class BdcGzYzsjDTO {

    private String bdcdyh;

    private String xmid;

    private String fcdah;

    private String djh;

    private String fwDcbIndex;
}
