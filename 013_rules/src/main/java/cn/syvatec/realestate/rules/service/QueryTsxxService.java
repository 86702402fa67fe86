package cn.syvatec.realestate.rules.service;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO;

import java.util.List;
import java.util.Map;

/**
 * The three single-result methods take bdcdyh and key apart from the DTO; the list methods read
 * from the DTO and the maps only.
 */
public interface QueryTsxxService {

    /**
     * @param map 请求参数
     * @param bdcdyh 不动产单元号
     * @param key 查到该单元号的查询方式，决定提示信息
     * @param bdcGzYzsjDTO
     * @return cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO
     */
    BdcLwxxDTO queryBdcCfXxByBdcdyh(Map map, String bdcdyh, String key, BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @param map 请求参数
     * @param bdcdyh 不动产单元号
     * @param key 查到该单元号的查询方式，决定提示信息
     * @param bdcGzYzsjDTO
     * @return cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO
     */
    BdcLwxxDTO queryBdcDysdXxByBdcdyh(Map map, String bdcdyh, String key, BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @param map 请求参数
     * @param bdcdyh 不动产单元号
     * @param key 查到该单元号的查询方式，决定提示信息
     * @param bdcGzYzsjDTO
     * @return cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO
     */
    BdcLwxxDTO queryBdcYyXxByBdcdyh(Map map, String bdcdyh, String key, BdcGzYzsjDTO bdcGzYzsjDTO);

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
    List<BdcLwxxDTO> queryQjXxByBdcdyh(BdcGzYzsjDTO bdcGzYzsjDTO, Map cfNoExamineMap, Map sdNoExamineMap, Map yyNoExamineMap);
}
