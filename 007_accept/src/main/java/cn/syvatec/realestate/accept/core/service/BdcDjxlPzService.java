/*
 * Declares the lookup of a single BdcDjxlPzDO by gzldyid together with djxl.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcDjxlPzDO;

/**
 * 登记小类配置
 */
public interface BdcDjxlPzService {

    BdcDjxlPzDO queryBdcDjxlPzByGzldyidAndDjxl(String gzldyid, String djxl);
}
