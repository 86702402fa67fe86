package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.model.PageingVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * PageingVo methods read offset, limit and qxdm as properties of that object, so the XML uses
 * property names, not map keys.
 */
@Repository
public interface ZdObjectMapper {
    /**
     * 查询所有数据字典
     *
     * @param param 数据字典 gxLx 类型
     * @return 数据字典目录
     */
    List<Map> getAllZd(Map<String, String> param);

    /**
     * 查询证明的用途（不动产用途）
     *
     * @param param
     * bdclx 不动产类型
     * @return
     */
    List<Map> getZdYt(Map<String, String> param);

    /**
     * 分页查询证书（证明）管理信息
     *
     * @param pageingVo
     * searchName 证书查询名称
     * qxdm:区县代码
     * offset:分页起始
     * limit:分页大小
     * @return 证书信息
     */
    List<Map<String, Object>> getPagingDate(PageingVo pageingVo);

    List<Map<String, Object>> getNmgPagingDate(PageingVo pageingVo);

    /**
     * 查询用电权业务办件量
     *
     * @param pageingVo
     * offset：页码
     * limit：每页数量
     * qxdm:区县代码
     * @return 用电权办件量
     */
    List<Map<String, Object>> getDyiqPagingDate(PageingVo pageingVo);

    /**
     * 查询抵押权办件量
     *
     * @param pageingVo
     * qxdm：区县代码
     * offset：页码
     * limit：每几条
     * @return 抵押权办件量
     */
    List<Map<String, Object>> getDyaqPagingDate(PageingVo pageingVo);

    /**
     * 根据不同的owner查询行政区划
     *
     * @param params
     * @return
     */
    List<Map> getXtRegionByFdm(Map params);

    /**
     * 根据不同的owner查询行政区划
     * @param params
     * qxm：区县名称
     * qhjb：区划级别 city/qx
     * @return
     */
    List<Map> getXtRegionNtByFdm(Map params);

    /**
     * 根据fdm查询区划级别
     * @param params
     * @return
     */
    String getRegionLevelByMap(Map params);

    /**
     * 根据owner不同查询区县名称
     * @param params
     * qhdm：区县代码
     * owner：类型
     * @return
     */
    String getMcByDm(Map params);

    /**
     * 查询所有的证件种类
     * @return
     */
    List<Map<String, Object>> getZjzl();

    List<Map<String,String>> getZdQllxByQllxList(List<String> qllxList);

    /**
     * 获取子版本的下级区划
     * @param qhdm
     * @return
     */
    List<XtRegion> getXnXtRegionByFdm(@Param("qhdm") String qhdm);

    /**
     * Returns one String. Several matching rows raise an exception, and no match returns null.
     */
    String getZdYtmcByDmAndBdcdyh(@Param("dm") String dm,@Param("bdcdyh") String bdcdyh);


    /*
     * @Description: queryGxJgcczdRel 权利类型
     * @param map
     * @return: java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    List<Map<String, Object>> queryGxJgcczdRel(Map map);

    List<Map<String, Object>> queryAllYcJqcxDict();
}
