/*
 * Declares three operations: one builds a BdcSlJbxxDO from a BdcSlCshDTO, and two return a String.
 */
package cn.syvatec.realestate.accept.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;

/**
 * 受理基本信息初始化
 */
public interface BdcJbxxService {

    BdcSlJbxxDO insertBdcSlJbxx(BdcSlCshDTO bdcSlCshDTO);

    String dealSameSlbh(String slbh);

    String spfGzldyid();
}
