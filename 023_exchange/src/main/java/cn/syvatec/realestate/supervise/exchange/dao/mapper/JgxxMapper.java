/*
 * MyBatis mapper for GxJg records: lookups by cxjgbs or by id, lists, add, update and delete, and
 * two status changes driven by map keys.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface JgxxMapper {

    GxJg getJgxxByBs(@Param("cxjgbs") String cxjgbs);

    List<Map<String, String>> getJgxxZd();

    /**
     * Returns a map keyed by the statement's column names, and null when no row matches.
     */
    Map<String, String> getYwlbjg(@Param("cxjgbs") String cxjgbs, @Param("cxywlb") String cxywlb);

    List<GxJg> getJgxxList();

    List<GxJg> getJgmc();

    /**
     * The int results of deleteById, addInfo, updateInfo, jgxxSp and jgxxSpn are affected-row
     * counts; 0 means nothing matched.
     */
    int deleteById(@Param("id") String id);

    int addInfo(GxJg gxJg);

    int updateInfo(GxJg gxJg);

    int jgxxSp(Map param);

    int jgxxSpn(Map param);

    int matchJgbsCount(@Param("cxjgbs") String cxjgbs);

    GxJg selectById(@Param("id") String id);
}
