/*
 * Pairs one BdcQlrDO with otherXmidList, a list of strings, both null until set.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import cn.syvatec.realestate.common.core.domain.BdcQlrDO;

import java.util.List;

import lombok.Data;

/**
 * 不动产权利人分组DTO
 */
@Data
public class BdcQlrGroupDTO {

    private BdcQlrDO bdcQlrDO;

    private List<String> otherXmidList;
}
