package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.TjBdcdy;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 不动产单元统计
 */

public interface TjBdcdyService {

    /**
     * 查询所有不动产单元信息
     * @return
     */
    List<TjBdcdy> getAllBdcdy();

    /**
     * 不动产单元信息统计
     * @return
     */
    List<Map<String,Object>> getBdcdyTjByMap(Map<String, String> map);

    /**
     * 不动产权利信息统计
     *
     * @param params
     * @return
     */
    List<Map> getQlxx(Map params);

    /**
     * 随机获取不动产单元信息
     *
     * @param params
     * @return
     */
    List<TjBdcdy> getBdcdyByPage(Map params);

    /**
     * 随机获取不动产202 单元信息
     *
     * @param params
     * @return
     */
    List<TjBdcdy> getBdcdy(Map params);

    /**
     * 导出不动产单元信息1101
     * @param response
     * @param params
     */
    void bdcdyExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 导出不动产单元信息202
     * @param response
     * @param params
     */
    void sxBdcdyExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 导出不动产单元信息1600
     * @param response
     * @param params
     */
    void dpbdcdyExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 不动产单元信息统计
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getBdcdyRwzlTjByMap(Map map);

    /**
     * 根据受理时间查询不动产单元数据
     *
     * @param paramsMap
     * @return
     */
    List<Map<String,String>> getBdcdyDataByMap(Map<String, String> paramsMap);

    /**
     * 不动产单元查询结果展示详细信息
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> getBdctjDetail(Map<String, Object> params);

    /**
     * 龙圈定制导出数据
     * @param response
     * @param params
     */
    void bdcdyExportForLq(HttpServletResponse response, Map<String,Object> params) throws IOException;

    /**
     * 统计龙圈需要展示得恶数据
     *
     * @param params
     * @return
     */
    List<Map<String,Object>> getLzTjForLq(Map<String,String> params);

}
