/*
 * Declares tax operations keyed by gzlslid, xmid, slbh or htbh. Many of them return plain Object
 * or a raw Map, so callers must know which concrete type they get back.
 */
package cn.syvatec.realestate.accept.service;

import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlHsxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSfSsxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSwxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.TsswDataDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.QuerySwxxResponseDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.ReceiveSwxxRequestDTO;
import cn.syvatec.realestate.common.core.qo.accept.BdcSwxxQO;
import cn.syvatec.realestate.common.core.qo.accept.TsswDataQO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 税务：推送、查询、作废计税信息，完税状态
 */
public interface BdcSwService {

    Object tsClfSwxx(String gzlslid);

    Object tsSpfSwxx(String gzlslid);

    /**
     * The Dk variants of the push calls take the same single gzlslid as their counterparts without
     * the suffix.
     */
    Object tsClfSwxxDk(String gzlslid);

    Object tsSpfSwxxDk(String gzlslid);

    Object tsjsxx(String gzlslid, String beanName, String xmid);

    QuerySwxxResponseDTO getSwxx(BdcSwxxQO bdcSwxxQO);

    void handleQuerySwxxResponse(QuerySwxxResponseDTO responseDTO, String xmid, String gxlx);

    /**
     * Unlike getSwxx, which takes a BdcSwxxQO, this variant takes xmid, slbh and gxlx directly.
     */
    QuerySwxxResponseDTO getSwxxDk(String xmid, String slbh, String gxlx);

    Object qxzfSwxx(String xmid, String slbh);

    Object qxzfSwxxDK(String xmid, String slbh);

    Object qxzfLcSwxx(String processInsId);

    Map updateWsztByHtbh(String htbh, String wszt);

    Boolean checkSfwsByGzlslid(String gzlslid);

    List<QuerySwxxResponseDTO> querySpfwszt(String gzlslid);

    QuerySwxxResponseDTO getSpfXmWszt(BdcXmDO bdcXmDO, String gxlx);

    String getSwsysHsxx(String gzlslid);

    Object yhddcxAndJkrk(String gzlslid);

    Object yhjkrk(BdcSfSsxxDTO bdcSfSsxxDTO);

    TsswDataDTO getTsswDataDTO(TsswDataQO tsswDataQO);

    void saveSwxxDTOByHtbh(List<BdcSwxxDTO> bdcSwxxDTOList, String htbh);

    void updateSwsysByNsrbhAndSlbh(List<BdcSlHsxxDO> bdcSlHsxxDOList, String slbh);

    Map insertOrUpdateSwxx(ReceiveSwxxRequestDTO receiveSwxxRequestDTO);

    /**
     * This is the only method in the interface that declares a checked exception, IOException.
     */
    Object getAndHandleWsxx(String gzlslid) throws IOException;

    void tsFjcl(String gzlslid);

    Object showSpWsXx(String processInsId, String sply);

    Object tshsxx(String gzlslid);
}
