/*
 * Declares one read returning the BdcSlQjdcsqDO records tied to a gzlslid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlQjdcsqDO;

import java.util.List;

/**
 * 受理权籍调查申请
 */
public interface BdcSlQjdcService {

    List<BdcSlQjdcsqDO> listSlQjdc(String gzlslid);
}
