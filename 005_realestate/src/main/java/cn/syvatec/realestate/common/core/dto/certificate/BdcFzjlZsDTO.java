/*
 * Holds five strings: zsid, bdcqzh, qlr, lzr and lzrzjh, each null until set.
 */
package cn.syvatec.realestate.common.core.dto.certificate;

import lombok.Data;

/**
 * 不动产发证记录中的一本证书及其领证人
 */
@Data
public class BdcFzjlZsDTO {

    private String zsid;

    private String bdcqzh;

    private String qlr;

    private String lzr;

    private String lzrzjh;
}
