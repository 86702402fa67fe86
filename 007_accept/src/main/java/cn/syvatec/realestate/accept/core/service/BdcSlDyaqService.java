/*
 * Declares a read of BdcSlDyaqDO by xmid, plus a delete and a batch update that take the same
 * parameter types as BdcSlDyaqMapper's two statements.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlDyaqDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlDeleteCsDTO;

import java.util.Map;

public interface BdcSlDyaqService {

    BdcSlDyaqDO queryBdcSlDyaqByXmid(String xmid);

    void deleteBdcSlDyaq(BdcSlDeleteCsDTO bdcSlDeleteCsDTO);

    void updateBdcSlDyaqRyzdPl(Map map);
}
