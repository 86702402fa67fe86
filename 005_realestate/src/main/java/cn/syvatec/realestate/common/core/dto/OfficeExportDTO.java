package cn.syvatec.realestate.common.core.dto;

import lombok.Data;

/**
 * Office导出DTO
 */
@Data
public class OfficeExportDTO {

    private String xmlData;

    private String modelName;

    private String fileName;
}
