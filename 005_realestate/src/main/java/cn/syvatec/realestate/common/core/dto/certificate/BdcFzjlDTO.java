package cn.syvatec.realestate.common.core.dto.certificate;

import lombok.Data;

/**
 * 不动产发证记录DTO
 */
@Data
public class BdcFzjlDTO {

    private String bdcFzjlZsDTOList;

    private String bz;
}
