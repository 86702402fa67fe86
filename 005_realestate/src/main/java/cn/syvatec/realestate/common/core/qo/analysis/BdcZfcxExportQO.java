package cn.syvatec.realestate.common.core.qo.analysis;

import java.util.List;

import lombok.Data;

/**
 * 不动产住房查询导出查询条件
 */
@Data
public class BdcZfcxExportQO {

    /** 导出的项目；为空时导出全部 */
    private List<String> xmidList;

    /** 导出文件名（不含扩展名） */
    private String fileName;
}
