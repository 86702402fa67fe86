/*
 * Pairs one BdcQlrDO with xmidlist, a list of strings, both null until set.
 */
package cn.syvatec.realestate.common.core.dto.init;

import cn.syvatec.realestate.common.core.domain.BdcQlrDO;

import java.util.List;

import lombok.Data;

/**
 * 不动产权利人ID集合DTO
 */
@Data
public class BdcQlrIdsDTO {

    private List<String> xmidlist;

    private BdcQlrDO bdcQlrDO;
}
