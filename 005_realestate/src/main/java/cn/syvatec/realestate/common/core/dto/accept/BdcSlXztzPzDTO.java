/*
 * Holds one gzldyid with a list of xztzlx strings, both null until set.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import java.util.List;

import lombok.Data;

/**
 * 不动产受理选择台账配置DTO
 */
@Data
public class BdcSlXztzPzDTO {

    private String gzldyid;

    private List<String> xztzlxList;
}
