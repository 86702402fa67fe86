/*
 * Declares lookup by id, full and paged listing, insert, update and delete of rule combinations.
 * The paged list returns response DTOs, while the other reads return the stored entity.
 */
package cn.syvatec.realestate.rules.core.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.dto.rules.GzZhResponseDTO;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 规则组合服务
 */
public interface BdcGzZhService {

    BdcGzZhDO queryBdcGzZhByZhid(String zhid);

    List<BdcGzZhDO> listBdcGzZh();

    Page<GzZhResponseDTO> listBdcGzZhByPage(Pageable pageable, Map map);

    BdcGzZhDO insertBdcGzZh(BdcGzZhDO bdcGzZhDO);

    Integer updateBdcGzZh(BdcGzZhDO bdcGzZhDO);

    Integer deleteBdcGzZhByZhid(String zhid);
}
