/*
 * Holds a gzlslid and a base64 string, both null until set.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产文件Base64DTO
 */
@Data
public class BdcFileBase64DTO {

    private String gzlslid;

    private String base64;
}
