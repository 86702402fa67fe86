/*
 * Holds eleven String fields plus the boxed Integer zslx; BdcBdcqzhDTO declares zsid, zslx and
 * bdcqzh with the same types.
 */
package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产权证书
 */
@Data
public class BdcqzsDto {

    private String zsid;

    private Integer zslx;

    private String bdcqzh;

    private String nf;

    private String zhlsh;

    private String qxdm;

    private String djlx;

    private String qllx;

    private String szr;

    private String szsj;

    private String fzr;

    private String lzr;
}
