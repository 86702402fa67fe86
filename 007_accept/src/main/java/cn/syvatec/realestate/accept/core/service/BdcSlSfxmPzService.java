/*
 * Declares BdcSlSfxmPzDO configuration access: list by djxl, save, batch delete, a paged search
 * driven by a JSON filter string, the highest sxh for a matching record, and a full listing as
 * BdcSlSfxmDTO.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmPzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlSfxmDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 受理收费项目配置
 */
public interface BdcSlSfxmPzService {

    List<BdcSlSfxmPzDO> listBdcSlSfxmPzByDjxl(String djxl);

    int saveBdcSlSfxmPzDO(BdcSlSfxmPzDO bdcSlSfxmPzDO);

    int deleteBdcSlSfxmPzDO(List<BdcSlSfxmPzDO> bdcSlSfxmPzDOList);

    Page<BdcSlSfxmPzDO> listBdcSlSfxmPzByPage(Pageable pageable, String bdcSlSfxmPzJson);

    Integer querySfxmPzMaxSxh(BdcSlSfxmPzDO bdcSlSfxmPzDO);

    List<BdcSlSfxmDTO> listAllBdcSlSfxmDTO();
}
