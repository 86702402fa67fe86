/*
 * Declares operations on BdcQlrDO records, most of them keyed by processInsId or gzlslid. Four of
 * the seven declare throws Exception, so their callers must handle a checked exception.
 */
package cn.syvatec.realestate.accept.service;

import cn.syvatec.realestate.common.core.domain.BdcQlrDO;

import java.util.List;

public interface BdcSlQlrService {

    List<BdcQlrDO> modifyBdcQlrGyfs(List<BdcQlrDO> bdcQlrList, String gzlslid, String xmid, String lclx) throws Exception;

    Integer updatePlBdcQlr(String json, String processInsId, String xmid) throws Exception;

    List<BdcQlrDO> updatePlzhBdcQlr(String json, String processInsId, String xmid, String djxl) throws Exception;

    /**
     * Besides the boolean syncTdsyqr flag here, syncTdsyqr also exists as a separate method that
     * takes the same json and processInsId.
     */
    BdcQlrDO insertPlzhBdcQlr(String json, String processInsId, String djxl, boolean syncTdsyqr);

    void deletePlzhBdcQlr(String qlrid, String processInsId) throws Exception;

    void syncTdsyqr(String json, String processInsId);

    void importYyzz(String yyzzm, String gzlslid, String djxl);
}
