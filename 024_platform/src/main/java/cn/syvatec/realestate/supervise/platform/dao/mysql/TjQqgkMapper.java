package cn.syvatec.realestate.supervise.platform.dao.mysql;

import cn.syvatec.realestate.supervise.platform.model.ldzm.Jrrzpj;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: TjQqgkMapper
 */
public interface TjQqgkMapper {

    /**
     * 近期不动产登记总体概况
     * @return
     */
    public Map tjQqgk();

    /**
     * 统计当月进件数及所占比例
     * @return
     */
    public Map tjTodayJrSbgk();

    /**
     * 统计当月部分业务办件量（一证、首登、抵押、注销、转移）
     * @return
     */
    public List<Map> tjTodayYwgk();

    /**
     * 统计当月部分业务办件量（抵押、查封）
     * @return
     */
    public List<Map> tjTodayYwgkDyaq();

    /**
     * 统计近半年进件量
     * @return
     */
    public List<Map> tjTodayJrl();

    /**
     * 统计近期办件量前三名的登记类型及当月办件量
     * @return
     */
    public List<Map> tjTodayDjlx();

    /**
     * 抵押、注销、预告、转移、查封解封办件量的统计
     * @param kssj
     * @param jssj
     */
    public List<Map> getJrBwWdx(@Param("kssj") String kssj,@Param("jssj")String jssj);

    /**
     * 抵押、查封解封的受理登簿量
     * @param kssj
     * @param jssj
     */
    public List<Map> getJrDbWdx(@Param("kssj") String kssj,@Param("jssj")String jssj);

    /**
     * 抵押、查封解封的退件、受理量
     * @param kssj
     * @param jssj
     */
    public List<Map> getJrjsxData(@Param("kssj") String kssj,@Param("jssj")String jssj);

    /**
     * 抵押、查封解封的一审意见不同意数量
     * @param kssj
     * @param jssj
     */
    public List<Map> getJryzxData(@Param("kssj") String kssj,@Param("jssj")String jssj);

    /**
     * 按时间段查询接入数据
     * @param kssj
     * @param jssj
     */
    public List<Map> getJrjsxBySql(@Param("kssj") String kssj,@Param("jssj")String jssj);

    /**
     * 获取上一次的结束时间
     * @return
     */
    public String getlastJssj();
    /**
     * 统计城市建设用地使用权数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityJsydsyq(Map<String, Object> params);

    /**
     * 统计城市建设用地使用权权利人信息
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityBaJsydsyqQlr(Map<String, Object> params);

    /**
     * 统计城市房屋所有权数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityFwsyq(Map<String, Object> params);

    /**
     * 统计市城村房屋所有权权利人信息
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityFwsyqQlr(Map<String, Object> params);

    /**
     * 统计市城村查封数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityCf(Map<String, Object> params);

    /**
     * 统计市城村抵押数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityDy(Map<String, Object> params);

    /**
     * 统计市城村预告权利数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityYg(Map<String, Object> params);

    /**
     * 统计市城村预告权利人数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCityYgQlr(Map<String, Object> params);


    /**
     * 统计县域城市建设用地使用权数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyJsydsyq(Map<String, Object> params);

    /**
     * 统计县域城市建设用地使用权权利人信息
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyKxtjBaJsydsyqQlr(Map<String, Object> params);

    /**
     * 统计县域城市房屋所有权数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyFwsyq(Map<String, Object> params);

    /**
     * 统计县域城市房屋所有权权利人信息
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyFwsyqQlr(Map<String, Object> params);

    /**
     * 统计县域城市查封数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyCf(Map<String, Object> params);

    /**
     * 统计县域城市抵押数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyDy(Map<String, Object> params);

    /**
     * 统计县域城市预告数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyYg(Map<String, Object> params);

    /**
     * 统计县域城预告人数
     * @param params
     * @return
     */
    public List<Map<String, Object>> listCountyYgQlr(Map<String, Object> params);

    /**
     * 进驻和不进驻受理量、办结量工作量统计
     * @param map
     * @return
     */
    public List<Map<String, String>> getJrzlpjData(Map<String, String> map);

    /**
     * 根据条件动态获取每个市的不同单位进驻不进驻办事指南、进驻打印(临时数据)--统计按钮的概述数据
    */
    public List<Map<String, String>> getJrzlpjHzByCity(Map<String, String> map);


    /**
     * Unlike the other statistics methods here, rows are mapped onto Jrrzpj objects instead of raw
     * maps. The result columns must therefore match that type's properties, or its result map, for
     * the fields to be filled. Columns without a matching property are left unset. The parameter
     * map carries whatever filters the mapped SQL expects; nothing here checks its keys.
     */
    List<Jrrzpj> getNmgDbrzTjByMap(Map map);

    /**
     * 访问日志按日统计
     * @param map
     * @return
     */
    public List<Map> getBaAccesslogDayCount(Map map);

    /**
     * 日志统计
     * @param map
     * @return
     */
    public List<Map> getBaRzjlDayCount(Map map);

    /**
     * 日志统计
     * @param map
     * @return
     */
    public List<Map<String, String>> getBaAccesslogList(Map map);

    /**
     * 按区域代码获取访问日志总数
     * @param map
     * @return
     */
    @MapKey("areacode")
    public Map<String,Map<String,Object>> getBaAccesslogTotalNumMap(Map map);

    /**
     * 日志统计
     * @param map
     * @return
     */
    public List<Map<String, String>> getBaRzjlList(Map map);

}
