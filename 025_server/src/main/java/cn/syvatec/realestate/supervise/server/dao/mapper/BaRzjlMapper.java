/*
 * MyBatis mapper over rzjl records and per-area intake figures. It covers counts and error details
 * by access code, paged message listing, intake totals and status per city or district, Qxjrjkxx
 * and Qxsbjkxx rows, and RocketMQ statistics over a time window. Most filters arrive as maps whose
 * keys only the mapped statements define. The few @Param methods fix their parameter names in the
 * signature.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.server.entity.Count;
import cn.syvatec.realestate.supervise.server.entity.ErrorDetail;
import cn.syvatec.realestate.supervise.server.entity.Qxjrjkxx;
import cn.syvatec.realestate.supervise.server.entity.Qxsbjkxx;
import cn.syvatec.realestate.supervise.server.entity.Rzjl;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BaRzjlMapper {

    List<Count> getCountByJRDM(Map<String, Object> where);

    /**
     * Error is written fully qualified because a bare Error would resolve to java.lang.Error.
     */
    List<cn.syvatec.realestate.supervise.server.entity.Error> getCountErrorByJRDM(Map<String, Object> where);

    List<ErrorDetail> getCountErrorDetailByJRDM(Map<String, Object> where);

    List<Map<String, String>> getBwInfosByPage(Map<String, Object> wherecause);

    List<Map<String, String>> getJrslDataMaps(Map<String, String> where);

    List<LinkedHashMap<String, String>> getJrsl(Map<String, String> wherecause);

    List<Map<String, String>> getJrqkDataMaps(Map<String, String> wherecause);

    Qxjrjkxx getQxjrjkxx(Map<String, Object> qxjrjkxx);

    Qxsbjkxx getQxsbjkxx(Map<String, Object> where);

    List<Map<String, String>> getJrslInfos(Map<String, String> wherecause);

    List<Map<String,String>> getCityList();

    List<Map<String,String>> getAreaList(String qhmc);

    List<Map<String,String>> getQxxxByFdm( Map<String,String> params);

    Map<String,String> getDsxxByQhdm( Map<String,String> params);

    List<Map<String,String>> getJrqkjkCityData( Map<String,String> params);

    String getfhbwErrMsg(String djdyh);

    List<Rzjl> getGdxx(Map<String, Object> where);

    List<Map<String,Object>> getJrqkList(@Param("qhmc")String qhmc,@Param("dateTime") String dateTime);

    Map<String,Object> getJrtjqkJrsl(@Param("qhdm") String qhdm, @Param("kssj") String kssj, @Param("jssj")String jssj);

    /**
     * Declared boolean, so MyBatis turns the affected row count into true when the count is above
     * zero.
     */
    boolean updateRkzt(String ywh);

    List<Rzjl> getRzjlByFileName(String fileName);

    /**
     * The insert and update methods for Qxjrjkxx and Qxsbjkxx take the whole entity and return
     * void, so callers choose between insert and update themselves and get no row count.
     */
    void insertQxjrjkxx(Qxjrjkxx qxjrjkxx);

    void updateQxjrjkxx(Qxjrjkxx qxjrjkxx);

    void insertQxsbjkxx(Qxsbjkxx qxsbjkxx);

    void updateQxsbjkxx(Qxsbjkxx qxsbjkxx);

    void updateQxsbjkxxCgsl(Qxsbjkxx qxsbjkxx);

    /*获取区县接入数据*/
    Map<String,String> getJrsbslData(Map<String,String> params);

    /*通过一体化代码获取区县接入数据*/
    List<Map<String,String>> getJrsbslByFdm(Map<String,String> params);

    /*通过一体化代码获取区县接入数据*/
    List<Map<String,String>> getJrsbslByFdmNotRemoveNull(Map<String,String> params);

    /*获取区县接入状态*/
    List<Map<String,String>> getJrsbqkData(Map<String,String> params);

    /*获取区县接入状态*/
    List<Map<String,String>> getJrsbqkDataNotRemoveNull(Map<String,String> params);

    /*获取rocketMq进行时接入情况统计信息*/
    Map<String,Object> getRocketMqJrqktjxx(@Param("qhdm") String qhdm, @Param("kssj") Date kssj, @Param("jssj")Date jssj);

    /**
     * The Java name stringToDate differs from the binding; the statement sees the Date only as
     * startDate.
     */
    int getTotalDays(@Param("startDate") Date stringToDate);

    int getCgsl(Map<String,Object> params);

    int getSbsl(Map<String,Object> params);

    Map<String, String> getQxJrsbslData(Map<String, String> params);

    List<Rzjl> getYwhList(Map<String, Object> where);

    List<Map<String,Object>> getRocketMqnewJrqktjxx(Map<String,Object> params);
}
