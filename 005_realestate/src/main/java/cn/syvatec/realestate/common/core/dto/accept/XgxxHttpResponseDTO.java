/*
 * Wraps a code and msg string around a list of XgxxDTO in data.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import java.util.List;

import lombok.Data;

/**
 * 限购信息返回DTO
 */
@Data
public class XgxxHttpResponseDTO {

    private String code;

    private String msg;

    private List<XgxxDTO> data;
}
