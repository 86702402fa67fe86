/*
 * Declares BdcSlXztzPzDO configuration access: read and delete by gzldyid, save of a record, and a
 * read by gzldyid returning the BdcSlXztzPzDTO form.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXztzPzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlXztzPzDTO;

/**
 * 受理选择台账配置
 */
public interface BdcSlXztzPzService {

    BdcSlXztzPzDO queryBdcSlXztzPzDOByGzldyid(String gzldyid);

    int saveBdcSlXztzPzDO(BdcSlXztzPzDO bdcSlXztzPzDO);

    int deleteBdcSlXztzPzDOByGzldyid(String gzldyid);

    BdcSlXztzPzDTO queryBdcSlXztzPzDTOByGzldyid(String gzldyid);
}
