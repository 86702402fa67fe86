package cn.syvatec.realestate.common.core.dto.accept;

import java.util.List;

import lombok.Data;

/**
 * 不动产权利人分组DTO
 */
@Data
public class BdcQlrGroupDTO {

    private String bdcQlrDO;

    private List<String> otherXmidList;
}
