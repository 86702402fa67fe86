/*
 * Lombok @Data bean of eight string fields; the tax amounts ynse, jmse and sjnse are strings, so
 * arithmetic needs parsing first.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

import lombok.Data;

/**
 * 核税信息
 */
@Data
public class BdcSlHsxxDO {

    private String hsxxid;

    private String xmid;

    private String sqrlb;

    private String nsrsbh;

    private String ynse;

    private String jmse;

    private String sjnse;

    private String wszt;
}
