/*
 * Declares MyBatis statements around WjRzjl records: insert, update and lookup by one or several
 * ids, plus the user links, Xfjl rows and places tied to a record, and user and role lookups.
 * Deletes are separate statements per kind, keyed by record id.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.WjQzjpz;
import cn.syvatec.realestate.supervise.entity.WjRzjl;
import cn.syvatec.realestate.supervise.entity.XtRole;
import cn.syvatec.realestate.supervise.entity.XtUser;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of QzjwjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface QzjwjMapper {
    void delRel(@Param("relId") String relId);
    void deleteByRzjlId(@Param("rzjlId") String rzjlId);
    /**
     * Binds the record id under the name id, not rzjlId; deleteRzjlByRzjlId and deleteXfjlByRzjlId
     * do the same, so their statements read #{id}.
     */
    void deleteRelByRzjlId(@Param("id") String id);
    void deleteRzjlByRzjlId(@Param("id") String id);
    void deleteXfjlByRzjlId(@Param("id") String id);
    List<Map<String, String>> getImpower(@Param("userId") String userId);
    List<Map<String, String>> getPlaceList(@Param("rzjlId") String rzjlId);
    List<WjQzjpz> getProcessor(@Param("qzjid") String qzjid);
    /**
     * The whole String array is bound under the name split for its statement to iterate.
     */
    List<WjQzjpz> getProcessorList(@Param("split") String[] split);
    List<Map> getRelList(@Param("rzjlId") String rzjlId);
    WjRzjl getRzJLById(@Param("rzjlId") String rzjlId);
    /**
     * The list is bound under ids, so its statement iterates that name.
     */
    List<WjRzjl> getRzjlByIds(@Param("ids") List<String> ids);
    List<XtUser> getUsers(@Param("userId") String userId);
    List<Map<String, String>> getUsersByRoleId(@Param("roleid") String roleid);
    Map<String, String> getXfjlById(@Param("xfjlid") String xfjlid);
    List<XtRole> getXtRoles();
    void insertUserRzjlRel(Map map);
    void insertWjRzjl(WjRzjl wjRzjl);
    void insertXfjl(Map<String, String> mapXfjl);
    void saveRels(@Param("param1") String param1, @Param("users") String users, @Param("rzjlId") String rzjlId, @Param("param4") String param4);
    void updateRzjlById(WjRzjl rzjl);
    void updateXfjlXfjg(Map<String, String> mapXfjl);
}
