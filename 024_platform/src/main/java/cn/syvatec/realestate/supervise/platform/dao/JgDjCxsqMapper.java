/*
 * Declares MyBatis mapper methods for query requests keyed by cxsqid. They read paged results, a
 * request record, its field list and its field values, and update a review outcome or a result
 * file. Separate methods return the field dictionary, a user type for a user id, and rows found by
 * qlrmcStr, qlrzjhStr, a time range and a list of sjdms.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqCxjg;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqSqxx;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.ZdCxsqCxzd;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of DjCxsqTask, JgDjCxsqController, JgDjCxsqServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgDjCxsqMapper {
    /**
     * Binds its id as cxsqId with a capital I, while the other methods bind cxsqid, so the XML
     * statement for this method must use the capitalised name.
     */
    void delDjCxsqById(@Param("cxsqId") String cxsqId);
    List<JgCxsqCxjg> getDjCxsqJgByPage(Map<String, String> paraMap);
    JgCxsqSqxx getDjCxsqXxById(@Param("cxsqid") String cxsqid);
    List<ZdCxsqCxzd> getDjCxsqXxzd();
    String getUserTypeByUserId(@Param("userId") String userId);
    void updateFkxxByCxsqid(@Param("cxsqid") String cxsqid, @Param("filePath") String filePath, @Param("filename") String filename);
    /**
     * The order is shbtg, userName, cxsqid, all Strings, so the compiler will not catch two
     * swapped arguments.
     */
    void updateShztById(@Param("shbtg") String shbtg, @Param("userName") String userName, @Param("cxsqid") String cxsqid);
    List<String> getCxsqZdByCxsqId(@Param("cxsqid") String cxsqid);
    /**
     * sjdms is a List<String> bound by name, so the XML statement can iterate over it, while the
     * other four arguments are single Strings.
     */
    List<Map<String, Object>> getQlxxByQlrmc(@Param("qlrmcStr") String qlrmcStr, @Param("qlrzjhStr") String qlrzjhStr, @Param("kssj") String kssj, @Param("jssj") String jssj, @Param("sjdms") List<String> sjdms);
}
