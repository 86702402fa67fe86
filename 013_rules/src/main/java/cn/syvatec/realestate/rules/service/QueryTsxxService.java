package cn.syvatec.realestate.rules.service;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO;

import java.util.List;
import java.util.Map;

/**
 * The three single-result methods take qlrmc and bdcdyh apart from the DTO; the list methods read
 * from the DTO and the maps only.
 */
public interface QueryTsxxService {

    /**
     * @param map 请求参数
     * @param qlrmc 权利人
     * @param bdcdyh 不动产单元号
     * @param bdcGzYzsjDTO
     * @return cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO
     */
    BdcLwxxDTO queryBdcCfXxByBdcdyh(Map map, String qlrmc, String bdcdyh, BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @param map 请求参数
     * @param qlrmc 权利人
     * @param bdcdyh 不动产单元号
     * @param bdcGzYzsjDTO
     * @return cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO
     */
    BdcLwxxDTO queryBdcDysdXxByBdcdyh(Map map, String qlrmc, String bdcdyh, BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @param map 请求参数
     * @param qlrmc 权利人
     * @param bdcdyh 不动产单元号
     * @param bdcGzYzsjDTO
     * @return cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO
     */
    BdcLwxxDTO queryBdcYyXxByBdcdyh(Map map, String qlrmc, String bdcdyh, BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description 查询不动产的证书锁定信息
     * @param map 请求参数
     * @param bdcGzYzsjDTO
     * @return java.util.List<cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO>
     */
    List<BdcLwxxDTO> queryBdcZssdXxByBdcdyh(Map map, BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * Takes three configuration maps alongside the validation data; their keys are read by the
     * implementation.
     */
    List<BdcLwxxDTO> queryQjXxByBdcdyh(BdcGzYzsjDTO bdcGzYzsjDTO, Map gzcxCkAppMap, Map qjMap, Map qtFjMap);
}
