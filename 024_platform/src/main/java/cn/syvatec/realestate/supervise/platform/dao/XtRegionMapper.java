/*
 * MyBatis lookups over region data: single-value methods turn one qhdm or qhmc into another
 * column, and most list methods return XtRegion objects for a parent or a code.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface XtRegionMapper {
    String getQhmcByQhdm(@Param("qhdm") String qhdm);

    List<Map<String, String>> getAllCityInfo();

    /**
     * 查询所有国土区县
     *
     * @return 二级界面
     */
    List<XtRegion> getAllRegion();

    /**
     * 查询所有区县
     *
     * @return 行政区划
     */
    List<XtRegion> getAllQxRegion();

    /**
     * 查询省下面的市级区划信息
     *
     * @param qhdm 区划代码
     * @return 区划
     */
    List<XtRegion> getRegionByQhdm(@Param("qhdm") String qhdm);

    /**
     * Takes no argument but returns one object, so the statement must match at most one row or
     * MyBatis throws a too-many-results error.
     */
    XtRegion getXtRegion();

    String getQhdmByQhmc(@Param("qhmc") String qhmc);

    String getFdmByQxdm(@Param("qhdm") String qhdm);

    List<XtRegion> getQhxxByFdm(@Param("fdm") String fdm);

    /**
     * @param qhdm 区划代码
     * 级联查询下级区划
     * @return
     */
    List<XtRegion> getNtXtRegionByQhdm(@Param("qhdm")String qhdm);
    List<XtRegion> getNtXtRegionList();
}
