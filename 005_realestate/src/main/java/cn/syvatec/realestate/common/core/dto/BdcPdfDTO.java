package cn.syvatec.realestate.common.core.dto;

import lombok.Data;

/**
 * 不动产PDFDTO
 */
@Data
public class BdcPdfDTO {

    private String gzlslid;

    private String dylx;

    private String pdffjmc;

    private String foldName;

    private String fileSuffix;

    private String pdfFilePath;

    public BdcPdfDTO() {
    }

    /**
     * @param gzlslid    工作流实例ID
     * @param dylx       打印类型
     * @param pdffjmc    附件名称
     * @param foldName   附件文件夹名称
     * @param fileSuffix 文件后缀
     */
    public BdcPdfDTO(String gzlslid, String dylx, String pdffjmc, String foldName, String fileSuffix) {
        this.gzlslid = gzlslid;
        this.dylx = dylx;
        this.pdffjmc = pdffjmc;
        this.foldName = foldName;
        this.fileSuffix = fileSuffix;
    }
}
