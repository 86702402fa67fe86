/*
 * Declares BdcSlXzxxDO query, save, list by BdcSlXzxxQO and delete by Xzxxid with xmid or by
 * gzlslid, plus cshBdcXzxx from a process instance id and BdcSlCshDTO, insertCshKgsl from a yxmid
 * and djxl, and dealYxmDjxl returning a String.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXzxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;
import cn.syvatec.realestate.common.core.qo.accept.BdcSlXzxxQO;

import java.util.List;

public interface BdcSlXzxxService {

    BdcSlXzxxDO queryBdcSlXzxx(BdcSlXzxxDO bdcSlXzxxDO);

    BdcSlXzxxDO saveBdcSlXzxx(BdcSlXzxxDO bdcSlXzxxDO);

    int deleteBdcSlXzxx(String Xzxxid, String xmid);

    void deleteBdcSlXzxxByGzlslid(String gzlslid);

    void cshBdcXzxx(String processInsId, BdcSlCshDTO bdcSlCshDTO);

    List<BdcSlXzxxDO> listBdcSlXzxx(BdcSlXzxxQO bdcSlXzxxQO);

    void insertCshKgsl(String yxmid, String djxl);

    String dealYxmDjxl(String yxmid);
}
