/*
 * Declares BdcSlJyxxDO operations: local CRUD keyed by jyxxid, xmid or htbh, JSON-driven partial
 * updates, and external lookups for contract, filing and purchase-restriction data. In
 * BdcSlJyxxServiceImpl, the external lookups go through one exchange call by interface name, and
 * several methods then write the filing result into local rows through dealFsssBaxx.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJyxxDO;
import cn.syvatec.realestate.common.core.dto.accept.FcjyBaxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxHttpResponseDTO;
import cn.syvatec.realestate.common.core.qo.BaseQO;
import cn.syvatec.realestate.common.core.qo.accept.FcjyxxQO;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

/**
 * 受理交易信息：本地交易信息，房产交易合同/备案与限购查询
 */
public interface BdcSlJyxxService {

    BdcSlJyxxDO saveBdcSlJyxx(BdcSlJyxxDO bdcSlJyxxDO);

    List<BdcSlJyxxDO> listBdcSlJyxxByXmid(String xmid);

    BdcSlJyxxDO queryBdcSlJyxxByJyxxid(String jyxxid);

    BdcSlJyxxDO insertBdcSlJyxx(BdcSlJyxxDO bdcSlJyxxDO);

    Integer deleteBdcSlJyxxByJyxxid(String jyxxid);

    Integer deleteBdcSlJyxxByXmid(String xmid);

    XgxxHttpResponseDTO queryFcjyXgxx(String name, String cardNo);

    FcjyBaxxDTO queryFcjyHtxx(FcjyxxQO fcjyxxQO);

    /**
     * Returns the number of rows updated across the listed xmids, or across every project of
     * gzlslid when the list is empty.
     */
    int updateBatchBdcSlJyxx(String gzlslid, String jsonStr, List<String> xmidList);

    int updateXmSlJyxx(String xmid, String jsonStr, String djxl);

    int updateSlJyxxByXmid(String xmid, String jsonStr, String djxl);

    String queryHfwxzjJnzt(String xmid);

    List<BdcSlJyxxDO> listBdcSlJyxxByHtbh(String htbh);

    void dealFsssBaxx(FcjyBaxxDTO fcjyBaxxDTO, String xmid);

    Object queryFcjyHtxxByHtbh(String htbh, String fwlx, String xmid, boolean sfck);

    List<BdcSlJyxxDO> listBdcSlJyxxByXmids(BaseQO baseQO);

    /**
     * True when any row with this htbh has a matching fwyt, or when any row exists at all if fwyt
     * is blank.
     */
    boolean checkHtbhLinked(String htbh, String fwyt);

    void updateJyxxByHtbh(JSONObject jsonObject, String htbh);

    FcjyBaxxDTO queryFcjyxxWithImport(FcjyxxQO fcjyxxQO) throws Exception;

    void handleFcjyxx(FcjyBaxxDTO fcjyBaxxDTO, String lclx) throws Exception;

    XgxxDTO listQlrXgxx(List<Object> qlrxx);

    List<XgxxDTO> listXgxx(String gzlslid);

    void dealSlJyxx(FcjyBaxxDTO fcjyBaxxDTO, String gzlslid, String cqxmid);
}
