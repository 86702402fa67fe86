/*
 * Declares BdcSlLzrDO read, insert, update and delete by lzrid or xmid, plus updatePlBdcLzr, a
 * batch update from a JSON string scoped by processInsId and djxl.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlLzrDO;

import java.util.List;

/**
 * 受理领证人
 */
public interface BdcSlLzrService {

    BdcSlLzrDO queryBdcSlLzrByLzrid(String lzrid);

    List<BdcSlLzrDO> listBdcSlLzrByXmid(String xmid);

    BdcSlLzrDO insertBdcSlLzr(BdcSlLzrDO bdcSlLzrDO);

    Integer updateBdcSlLzr(BdcSlLzrDO bdcSlLzrDO);

    Integer deleteBdcSlLzrByLzrid(String lzrid);

    Integer deleteBdcSlLzrByXmid(String xmid);

    Integer updatePlBdcLzr(String json, String processInsId, String djxl) throws Exception;
}
