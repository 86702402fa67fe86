/*
 * Declares two write statements: a delete keyed by a BdcSlDeleteCsDTO and a batch update whose
 * parameters come from an untyped Map.
 */
package cn.syvatec.realestate.accept.core.mapper;

import cn.syvatec.realestate.common.core.dto.accept.BdcSlDeleteCsDTO;

import java.util.Map;

/**
 * 受理抵押信息（SQL 在 mapper/accept/BdcSlDyaqMapper.xml）
 */
public interface BdcSlDyaqMapper {

    void deleteBdcSlDyaq(BdcSlDeleteCsDTO bdcSlDeleteCsDTO);

    void updateBdcSlDyaqRyzdPl(Map map);
}
