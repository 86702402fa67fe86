/*
 * Holds four strings: gzlslid, djxl, sjclmc and sjclnr, each null until set.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 收件材料上传DTO
 */
@Data
public class SjclUploadDTO {

    private String gzlslid;

    private String djxl;

    private String sjclmc;

    private String sjclnr;
}
