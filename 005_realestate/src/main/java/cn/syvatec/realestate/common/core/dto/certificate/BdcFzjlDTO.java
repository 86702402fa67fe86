/*
 * Holds xmid, gzlslid, slbh, fzr and bz strings, a java.util.Date fzsj and a list of BdcFzjlZsDTO
 * entries.
 */
package cn.syvatec.realestate.common.core.dto.certificate;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 不动产发证记录DTO
 */
@Data
public class BdcFzjlDTO {

    private String xmid;

    private String gzlslid;

    private String slbh;

    private String fzr;

    private Date fzsj;

    private List<BdcFzjlZsDTO> bdcFzjlZsDTOList;

    private String bz;
}
