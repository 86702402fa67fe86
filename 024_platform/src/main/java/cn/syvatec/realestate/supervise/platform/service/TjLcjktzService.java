package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 流程监控台账统计
 */
public interface TjLcjktzService {
    /**
     * 获取excel数据
     *
     * @param file
     * @return
     */
    List<String[]> getExcelData(MultipartFile file);

    /**
     * 根据编辑数据查询数据
     *
     * @param colData    字段名
     * @param pageable
     * @return
     */
    List<Map<String, Object>> getLcjktzDataByParam(List<String> colData, Pageable pageable);

    /**
     * @return
     */
    Map<String, Object> getLcjkZdData();


    /**
     *
     * 查询流程台账字段
     *
     * @param pageParam
     * @param pageable
     * @return
     */
    Page<Object> getLcjkDataByPage(Map<String, Object> pageParam, Pageable pageable);

    /**
     * 办件量多维度统计
     *
     * @param paramsMap
     * @return
     */
    List<Map<String, Object>> getBjlTjByMulDimension(Map<String, Object> paramsMap);

    /**
     * Overloads getLcjktzDataByParam: this form takes a map instead of a column list and returns
     * Object, so callers must cast. The static type of the first argument decides which overload
     * runs.
     */
    Object getLcjktzDataByParam(Map<String, Object> tableMap, Pageable pageable);

    /**
     * 获取台账字段
     *
     * @return
     */
    Map<String, Object> getlcjktzEchartsData(Map<String,Object> colMap);

    /**
     * 获取数据
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> getData(Map<String, Object> params);
}
