/*
 * Declares MyBatis statements for ZsSqxx records, fetched by several keys, partly updated, paged
 * and aggregated into maps or Project models.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.model.Project;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZsSqxxMapper {

    /**
     * Each single-record getter returns null for no row and throws if several match.
     */
    ZsSqxx getSqxxByProid(String proid);

    ZsSqxx getSqxxByLzbh(String lzbh);

    int updateCydwBySqbh(ZsSqxx sqxx);

    int updateLqpzInfo(Map params);

    int updateLqHzInfo(Map params);

    int udpateSqdwyj(ZsSqxx sqxx);

    /**
     * Numeric columns arrive as BigDecimal, so callers convert them before doing arithmetic on
     * sequence numbers.
     */
    Map<String, BigDecimal> getMaxLsh();

    ZsSqxx getSqxxBySqbh(String sqbh);

    ZsSqxx getSqxxByYzrwbh(String yzrwbh);

    /**
     * A raw Map in and out, so both the keys and the value types depend on the statement.
     */
    Map getZsZmsl(Map params);

    int updateLqhzInfoByProid(Map params);

    int updateSqxxForPart(ZsSqxx sqxx);

    /**
     * Maps rows onto the Project model rather than a table entity.
     */
    List<Project> getPendingProjectsByPage(Map params);

    List<String> getAllSqsj();

    List<Map> getHdglByPage(Map params);

    void updateZsSqxx(ZsSqxx zsSqxx);

    List<Map<String,String>> getSsqy();

    List<Map<String, String>> getDgdwZsZm(Map<String, String> params);

    List<Map<String, String>> getQyhzZszm(Map<String, String> params);

    String getDgZswff();

    String getDgZmwff();

    List<Map<String,Object>> getCxtjByPage(Map<String, String> params);

    /**
     * Boxed Integer carries the statement's update result.
     */
    Integer changeIsExport(Map<String, String> params);

    Map<String, String> getZsZmDj(String proid);

    List<Map<String, String>> getZsZmDjByHdjl(Map<String, String> params);

}
