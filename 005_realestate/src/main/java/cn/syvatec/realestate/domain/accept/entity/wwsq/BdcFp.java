/*
 * Lombok @Data bean of four strings; fpje and kprq are plain text, unparsed.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;

/**
 * 发票信息
 */
@Data
public class BdcFp {

    private String fph;

    private String fpdm;

    private String fpje;

    private String kprq;
}
