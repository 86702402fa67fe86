/*
 * Declares house-information queries by xmid and a compare and import pair over CompareFwtcxxQO.
 */
package cn.syvatec.realestate.accept.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcFwxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.CompareFwtcxxResultDTO;
import cn.syvatec.realestate.common.core.qo.accept.CompareFwtcxxQO;

import java.util.List;

public interface BdcSlFwCxService {

    BdcFwxxDTO listFwxxByXmid(String xmid);

    /**
     * Shares its signature with listBdcZfxxDTONT. isYz is a boxed Boolean, so null is a possible
     * argument.
     */
    List<BdcSlFwtcxxDO> listBdcZfxxDTO(String xmid, String sqrlb,Boolean isYz);

    List<BdcSlFwtcxxDO> listBdcZfxxDTONT(String xmid, String sqrlb,Boolean isYz);

    /**
     * compareFwtcxx returns a result DTO, while drFwtcxx takes the same query object and returns
     * nothing.
     */
    CompareFwtcxxResultDTO compareFwtcxx(CompareFwtcxxQO compareFwtcxxQO);

    void drFwtcxx(CompareFwtcxxQO compareFwtcxxQO);
}
