/*
 * Lombok @Data bean of five strings; sl, ysje and ssje stay text, not numbers.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;

/**
 * 收费项目
 */
@Data
public class BdcSfxm {

    private String sfxmdm;

    private String sfxmmc;

    private String sl;

    private String ysje;

    private String ssje;
}
