/*
 * Three plain String fields with Lombok accessors; none is defaulted, so each stays null until
 * set.
 */
package cn.syvatec.realestate.common.core.dto;

import lombok.Data;

/**
 * Office 导出（套打）参数：模板、文件名与数据 XML
 */
@Data
public class OfficeExportDTO {

    private String xmlData;

    private String modelName;

    private String fileName;
}
