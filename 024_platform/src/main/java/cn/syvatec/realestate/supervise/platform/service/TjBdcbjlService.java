/*
 * Declares counting and listing operations over completed-case and certificate data. Results come
 * back as string maps, totals as BigDecimal, and paged results through the project Page type,
 * driven by a Spring Pageable. Each paged query has a matching export method that takes the same
 * condition map and writes to a servlet response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.entity.TjBdcbjl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;

/**
 * 不动产 办结量、注销证明、抵押注销等service
 */
public interface TjBdcbjlService {
    /**
     * 获取所有的办结量
     * @return
     */
    List<TjBdcbjl> getAllBjl();

    /**
     * 根据办结量
     * @return
     */
    BigDecimal getBjlTj();

    /**
     * 根据登记类型统计办件量
     * @param paramsMap
     * @return
     */
    List<Map<String,String>> getDyaBjlByMap(Map<String,Object> paramsMap);

    /**
     * 根据登记类型统计办件量
     * @param paramsMap
     * @return
     */
    List<Map<String,String>> getAllBjlByMap(Map<String,Object> paramsMap);


    /**
     * 获取注销证明
     *
     * @param map
     * @return
     */
    List<Map<String,String>> getZsZmBjl(Map map);

    /**
     * 获取特定注销证明数量
     *
     * @param paramMap
     * @return
     */
    BigDecimal getZslByBdclx(Map paramMap);


    /**
     * 获取部门办结量
     *
     * @return
     */
    List<Map<String,String>> getCqBjl();

    /**
     * 获取当月不动产抵押按区县分布
     * @param xzqdm
     * @param bdclx
     * @return
     */
    List<Map<String,Map>> getBdcDyaByXzqBdclx(String xzqdm,String bdclx);

    /**
     * 获取当月不动产抵押/一般抵押权数
     * @param xzqdm
     * @param bdclx
     * @return
     */
    List<Map<String,Map>> getBdcDyaByXzqDybdclx(String xzqdm,String bdclx,String dybdclx);
    

    /**
     * 查询模糊查询保存经纬度数据
     *
     * @param paramMap
     * @return
     */
    List<Map<String,Object>> getGeocoord(Map paramMap);

    /**
     * 查询地图建模点符合查询条件的查封信息
     *
     * @param paramMap
     * @return
     */
    List<Map<String,Object>> getCfxxByParam(Map paramMap);


    List<Map<String,Object>> getRcbjxxByParam(Map paramMap);

    /**
     * Returns a two-level map in which both the outer and the inner maps are String-keyed, rather
     * than a list of rows.
     */
    Map<String,Map<String,String>> getBjscDataByMap(Map paramMap);

    Map<String,Map<String,String>> getXnjgDataByMap(Map paramMap);


    /**
     * Takes an Object-valued map, while the lookups that follow take String-valued conditions.
     */
    List<Map<String,String>> getDjlxBjlByMap(Map<String, Object> map);

    List<Map<String,String>> getZszmBjlByMap(Map<String,String> condition);

    /**
     * 推送证书证明
     *
     * @param condition
     * @return
     */
    Boolean tsZszmBjlByMap(Map<String,String> condition);
    /**
     * Both return string rows for the same condition map type that tsZszmBjlByMap takes.
     */
    List<Map<String,String>> syZszmBjlByMap(Map<String,String> condition);
    List<Map<String,String>> getBjlByMap(Map<String,String> condition);

    /**
     * 获取最近年份下辖区县最大受理量
     *
     * @return
     */
    String getMaxZslByEjxzq();

    /**
     * 办件量推送 分页查询
     *
     * @param pageable
     * @param condition
     * @return
     */
    Page<Map<String, Object>> getBjxlJgTzXxByPage(Pageable pageable, Map condition);

    /**
     * Takes a qhmc string and returns a single qhdm string.
     */
    String getQhdmByQhmc(String qhmc);

    /**
     * Export counterpart of getBjxlJgTzXxByPage: it takes the condition map but no Pageable, and
     * it declares no checked exception.
     */
    void bjxlDataExport(HttpServletResponse response,Map condition);

    /**
     * Paged query in the same shape as getBjxlJgTzXxByPage, exported by zszmDataExport.
     */
    Page<Map<String, Object>> getZszmJgTzXxByPage(Pageable pageable, Map condition);

    void zszmDataExport(HttpServletResponse response,Map condition);

    List<Map<String,String>> getZszmSyqk(Map<String,String> condition);

    List<Map<String,String>> getAkTjqk(Map<String,String> condition);
}
