/*
 * MyBatis mapper for access-log data. It covers paged listing, daily registration and intake
 * counts per area, counts over a kssj to jssj window, log deletion and result updates, region
 * lookup, and the list of access dates. The @Param names are the parameter names the bound
 * statements use. Methods that take a Map depend on keys the statement reads, and the Java
 * signature does not show those keys.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.server.entity.AccessInfo;
import cn.syvatec.realestate.supervise.server.entity.AccessLog;
import cn.syvatec.realestate.supervise.server.entity.RegisterInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 接入日志相关mapper
 */
@Repository
public interface BaAccessLogMapper {
    //分页查询
    List<Map<String,Object>> getJrrzInfosByPage(Map<String, Object> map);

    /**
     * 获取接件量、登簿量信息
     *
     * @param areacode 行政区划代码
     * @param date     日期
     * @return 登薄量、接件量
     */
    RegisterInfo getRegisterInfo(@Param("areacode") String areacode, @Param("date") String date);

    /**
     * 获取接件量、登簿量信息
     *
     * @param areacode 行政区划代码
     * @param date     日期
     * @return 登薄量、接件量
     */
    AccessInfo getAccessInfo(@Param("areacode") String areacode, @Param("date") String date);

    /**
     * 获取当前省级未登簿量信息
     * @param qhdm 区划代码
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @return 未登簿数量
     */
    int getWdbqxsl(@Param("qhdm") String qhdm, @Param("kssj") String kssj, @Param("jssj") String jssj);

    /**
     * Unlike the String dates elsewhere in this mapper, accessDate is a java.util.Date, so callers
     * pass a Date object and not a formatted string.
     */
    void delAccesslog(@Param("areaCode") String areaCode, @Param("areaName") String areaName, @Param("accessDate") Date accessDate);
    void updateSbjg(AccessLog accessLog);

    /**
     * The ByCode variants bind the code as areaCode, while getRegisterInfo and getAccessInfo bind
     * it as areacode; the statement placeholders must match each spelling exactly.
     */
    RegisterInfo getRegisterInfoByCode(@Param("areaCode") String areaCode, @Param("date") String date);

    AccessInfo getAccessInfoByCode(@Param("areaCode")String areaCode, @Param("date") String date);

    /**
     *  获取区域信息
     * @param qhdm
     * @return
     */
    XtRegion getRegionByCode(@Param("qhdm") String qhdm);

    Map<String,String> getMaxRemark(@Param("areaCode") String areaCode, @Param("date") String date);

    RegisterInfo getBalogDBL(Map<String,Object> params);

    AccessInfo getBalogJRL(Map<String,Object> params);

    void updatebbresult(AccessLog accessLog);

    List<String> getAccessDates(Map<String, String> params);
}
