/*
 * MyBatis mapper for GxQx records: user validation, lookups by xzqhdm or by id, add, update,
 * delete, a jrzt change and filtered lists.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxQx;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface QxxxMapper {

    /**
     * Returns null when no row matches the two parameters, and MyBatis throws if more than one row
     * matches.
     */
    Map<String, String> validUser(@Param("userName") String userName, @Param("password") String password);

    GxQx getJrGxQxByQxdm(@Param("xzqhdm") String xzqhdm);

    int deleteById(@Param("id") String id);

    int addInfo(GxQx gxQx);

    int updateInfo(GxQx gxQx);

    int changeJrzt(Map param);

    /**
     * A count a caller can test before addInfo to see whether the xzqhdm is already present.
     */
    int matchQhdmCount(@Param("xzqhdm") String xzqhdm);

    GxQx selectById(@Param("id") String id);

    List<Map<String, String>> getFkLlSl(Map param);

    List<Map<String, String>> getAllXzqhdm();

    List<Map<String, String>> getFilterQxxx(Map param);
}
