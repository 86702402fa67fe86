package cn.syvatec.realestate.rules.service;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;

import java.util.List;

/**
 * All methods share one input type and one description and differ only in which lookup the
 * implementation runs. The raw List return leaves the element type to each implementation, so
 * callers should not assume one type across methods.
 */
public interface QueryBdcdyhService {

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByBdcDjh(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByFcdah(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByDjh(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryZdBdcdyhByDjh(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByFwbm(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByFwdcbIndex(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryZdBdcdyhByFwdcbIndex(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByFwdcbIndexDjh(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByFwdcbIndexFwbm(BdcGzYzsjDTO bdcGzYzsjDTO);

    /**
     * @description        按类型查询是否具有不动产单元号
     * @param bdcGzYzsjDTO
     * @return java.util.List
     */
    List queryBdcdyhByQjFcdah(BdcGzYzsjDTO bdcGzYzsjDTO);

}
