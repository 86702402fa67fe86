/*
 * Declares list, delete and insert of BdcSlJtcyDO rows keyed by sqrid, plus requestHyxx, which
 * fetches one record from an external marriage query, and saveJkJtcyxx, which inserts a list under
 * the query's sqrid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJtcyDO;
import cn.syvatec.realestate.common.core.qo.accept.BdcSlJtcyQO;
import cn.syvatec.realestate.common.core.qo.accept.GetJtcyxxQO;

import java.util.List;

/**
 * 受理申请人家庭成员
 */
public interface BdcSlJtcyService {

    List<BdcSlJtcyDO> listBdcSlJtcyBySqrid(String sqrid);

    List<BdcSlJtcyDO> listBdcSlJtcy(BdcSlJtcyQO bdcSlJtcyQO);

    Integer deleteBdcSlJtcyBySqrid(String sqrid);

    BdcSlJtcyDO insertBdcSlJtcy(BdcSlJtcyDO bdcSlJtcyDO);

    BdcSlJtcyDO requestHyxx(GetJtcyxxQO getJtcyxxQO, boolean saveHyxx);

    void saveJkJtcyxx(List<BdcSlJtcyDO> bdcSlJtcyDOList, GetJtcyxxQO getJtcyxxQO);
}
