package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * Service for second-hand housing ratio statistics. Queries are filtered by a start and end time
 * string and by area codes (xzqdm, sqhdm, xqhdm). The paged queries take a Spring Pageable and
 * return Page<Object>.
 */
public interface YshjService {

    /**
     * 查询二手房比率数据
     *
     * @param startTime
     * @param endTime
     * @param xzqdm
     * @param pageable
     * @return
     */
    Page<Object> queryEsfbltjResultPageJson(String startTime, String endTime, String xzqdm, String sqhdm, String xqhdm, List<String> xqhdmList, Pageable pageable);

    /**
     * 递归同时查出所有登记所二手房比率数据
     *
     * @param startTime
     * @param endTime
     * @param xzqdm
     * @param pageable
     * @param endDate
     * */

    Page<Object> recursionQueryEsfbltj(String startTime, String endTime, String xzqdm, String sqhdm, String xqhdm, Pageable pageable, Date endDate, List<String> xqhdmList);

    /**
     * 查询二手房比例市级采集统计
     * @param searchMap
     * @param pageable
     * @return
     */
    Page<Object> geSjEsfblsctjDataByPage(Map<String, Object> searchMap, Pageable pageable);

    /**
     * 查询二手房比例县级采集统计
     * @param searchMap
     * @param pageable
     * @return
     */
    Page<Object> geXjEsfblsctjDataByPage(Map<String, Object> searchMap, Pageable pageable);


    /**
     * 获取辖区代码数据
     * @param xzqhdm 行政区划代码
     * @param sqhdm
     * @return
     */
    List<String> getXqhdmList(String xzqhdm,String sqhdm);

    /**
     * 获取所有辖区代码数据
     * @return
     */
    List<String> getSqhdmList();

    /**
     * 二手房新增转移比例统计获取登记所数据
     * @param xqhdmList
     * @return
     */
    List<Map> getGxYshjEsfblsctjDataList(List<String> xqhdmList);

    /**
     * 二手房新增转移比例统计获取二手房数据
     * @param xqhdm
     * @return
     */
    List<Map> getGxYshjEsfblDataByXqhdm(String xqhdm);

    /**
     *区域关联关系表
     * @param param
     * @return
     */
    List<Map<String,String>> getRegion(Map<String, String> param);

    /**
     * 行政区信息
     * @param param
     * @return
     */
    Map<String, String> getXzq(Map<String, String> param);


    /**
     * List form of getGxYshjEsfblDataByXqhdm: takes several xqhdm values in one call instead of
     * one. The rows come back as raw maps, so their keys are set by the query.
     */
    List<Map> getGxYshjEsfblDataByXqhdms(List<String> xqhdm);
}
