/*
 * A Lombok @Data holder that bundles the objects for one family-member query page: three single
 * records, two nested lists of BdcSlJtcyGroupDTO and two lists of BdcSlFwtcxxDO.
 */
package cn.syvatec.realestate.common.core.vo.accept.ui;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlJtcyGroupDTO;

import java.util.List;

import lombok.Data;

/**
 * 不动产家庭成员查询页面信息页面展示
 */
@Data
public class BdcJtcyCxYmxxVO {

    private BdcSlJbxxDO bdcSlJbxxDO;

    private BdcSlXmDO bdcSlXmDO;

    /**
     * Each element of the outer list is itself a list of group entries.
     */
    private List<List<BdcSlJtcyGroupDTO>> bdcQlrGroupDTOLists;

    private List<List<BdcSlJtcyGroupDTO>> bdcYwrGroupDTOLists;

    private BdcSlFwxxDO bdcSlFwxxDO;

    /**
     * Both of these lists hold BdcSlFwtcxxDO entries, whatever their names say.
     */
    private List<BdcSlFwtcxxDO> bdcZrfZfxxDTOList;

    private List<BdcSlFwtcxxDO> bdcZcfZfxxDTOList;
}
