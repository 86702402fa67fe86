/*
 * Declares hxBdcSlxx for a BdcSlJbxxDO and a variant that also takes an untyped Map; both may
 * throw checked exceptions.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;

import java.util.Map;

public interface BdcSlxxHxService {

    void hxBdcSlxx(BdcSlJbxxDO bdcSlJbxxDO) throws Exception;

    void hxBdcSlxxWithZdyxx(BdcSlJbxxDO bdcSlJbxxDO, Map zdyxxMap) throws Exception;
}
