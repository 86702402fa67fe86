/*
 * Declares query, save and delete of BdcSlXqxxDO records, deleting either one by xqxxid and xmid
 * or those under a gzlslid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXqxxDO;

public interface BdcSlXqxxService {

    BdcSlXqxxDO queryBdcSlXqxx(BdcSlXqxxDO bdcSlXqxxDO);

    BdcSlXqxxDO saveBdcSlXqxx(BdcSlXqxxDO bdcSlXqxxDO);

    int deleteBdcSlXqxx(String xqxxid, String xmid);

    void deleteBdcSlXqxxByGzlslid(String gzlslid);
}
