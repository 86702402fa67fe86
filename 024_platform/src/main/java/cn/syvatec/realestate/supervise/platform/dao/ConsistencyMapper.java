/*
 * Declares the MyBatis mapper behind consistency checks. It reads records of eleven Ba model types
 * by bdcdyh and a second key, and reads owner and electronic license rows by count. It also reads,
 * inserts, updates and deletes rows of the Byz and Qs record families, mostly by id. Many lookups
 * come in pairs: one version binds separate @Param arguments, and a New twin takes a single
 * parameter map. Single-object returns hold at most one row, and a second row makes MyBatis throw.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.consistency.AccessDataBaseObject;
import cn.syvatec.realestate.supervise.platform.model.consistency.ElectronicLicenseObject;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgBdzdmmxsj;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgJzcxbdjl;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgYxzByzsj;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgYxzSjqssj;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaCfdj;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaDyaq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaFdcq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaGjzwsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaHysyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaJsydsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaLq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaNydsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaTdsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaYgdj;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaYydj;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BwXzbcServiceImpl, ConsistencyQuartz, ConsistencyRollServiceImpl, ConsistencyServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface ConsistencyMapper {
    List<Map<String, String>> getAllDzzzDwxx();
    /**
     * Java method names are case-sensitive, so deleteByzsj and deleteByzSj are separate statements
     * in the mapper XML, and calling the wrong one runs a different delete.
     */
    void deleteByzsj(@Param("id") String id);
    /**
     * deleteQssj and deleteQsSj likewise differ only in case and map to different XML statements.
     */
    void deleteQssj(@Param("id") String id);
    /**
     * Returns one JgYxzByzsj, or null when no row matches the id. queryQssjXz does the same for
     * JgYxzSjqssj.
     */
    JgYxzByzsj queryByzsjXz(@Param("id") String id);
    JgYxzSjqssj queryQssjXz(@Param("id") String id);
    void deleteByzSj(@Param("id") String id);
    void deleteQsSj(@Param("id") String id);
    List<Map> getByzById(@Param("id") String id);
    List<Map> getByzWxz(Map queryMap);
    List<Map> getQsById(@Param("id") String id);
    List<Map> getQsWxz(Map queryMap);
    void insertQxxzWtgLs(Map map1);
    void insetQsYxzSj(Map map);
    void insetYzxSj(Map map);
    void checkBbd(Map queryMap);
    void deleteByzYxzSj(@Param("id") String id);
    void deleteQsYxzSj(@Param("id") String id);
    /**
     * The list is bound as list1, and insertQxxzLs binds its list under the same name, so one List
     * of maps can be passed to both.
     */
    void deleteQxxzByIds(@Param("list1") List<Map> list1);
    List<Map> detail(Map queryMap);
    /**
     * Matches on bdcqzh together with bdcdyh. The Fuzzy variants take only bdcqzh, and each of the
     * two has a New twin that takes a String-valued map instead.
     */
    List<AccessDataBaseObject> getAccessQlxxByBdcqzh(@Param("bdcqzh") String bdcqzh, @Param("bdcdyh") String bdcdyh);
    List<AccessDataBaseObject> getAccessQlxxByBdcqzhNew(Map<String, String> param);
    List<AccessDataBaseObject> getAccessQlxxByFuzzyBdcqzh(@Param("bdcqzh") String bdcqzh);
    List<AccessDataBaseObject> getAccessQlxxByFuzzyBdcqzhNew(Map<String, String> param);
    List<Map> getByzYsbById(@Param("id") String id);
    /**
     * This lookup pairs gxBdcdyh with gxCfwh, while the other Ba lookups pair it with gxBdcqzh.
     * Its New twin takes an Object-valued map.
     */
    BaCfdj getCfdjByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxCfwh") String gxCfwh);
    BaCfdj getCfdjByBdcdyhNew(Map<String, Object> param);
    BaDyaq getDyaqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaDyaq getDyaqByBdcdyhNew(Map<String, Object> param);
    /**
     * cqsl is a primitive int, so callers cannot pass null. getOldELicenseInfo binds its int as
     * oldElicenseSize, so the XML placeholder names differ between the two.
     */
    List<ElectronicLicenseObject> getELicenseInfo(@Param("dwdw") String dwdw, @Param("cqsl") int cqsl);
    BaFdcq getFdcqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaFdcq getFdcqByBdcdyhNew(Map<String, Object> param);
    BaGjzwsyq getGjzwsyqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaGjzwsyq getGjzwsyqByBdcdyhNew(Map<String, Object> param);
    BaHysyq getHysyqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaHysyq getHysyqByBdcdyhNew(Map<String, Object> param);
    BaJsydsyq getJsydsyqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaJsydsyq getJsydsyqByBdcdyhNew(Map<String, Object> param);
    BaLq getLqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaLq getLqByBdcdyhNew(Map<String, Object> param);
    BaNydsyq getNydsyqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaNydsyq getNydsyqByBdcdyhNew(Map<String, Object> param);
    List<ElectronicLicenseObject> getOldELicenseInfo(@Param("dwdw") String dwdw, @Param("oldElicenseSize") int oldElicenseSize);
    /**
     * getOldQlrxxByCqsl and getQlrxxByCqsl both take a qhdm and an int count but bind the count as
     * oldBdsl and qlrCqsl respectively. Each has a map-taking New twin.
     */
    List<JgJzcxbdjl> getOldQlrxxByCqsl(@Param("qhdm") String qhdm, @Param("oldBdsl") int oldBdsl);
    List<JgJzcxbdjl> getOldQlrxxByCqslNew(Map<String, Object> param);
    List<JgJzcxbdjl> getQlrxxByCqsl(@Param("qhdm") String qhdm, @Param("qlrCqsl") int qlrCqsl);
    List<JgJzcxbdjl> getQlrxxByCqslNew(Map<String, Object> param);
    /**
     * Returns a primitive int from a query map, so a null aggregate result makes MyBatis throw
     * rather than return 0. The same holds for getQsAndYzxByYxz.
     */
    int getQsAndYzxByWxz(Map queryMap);
    int getQsAndYzxByYxz(Map queryMap);
    List<Map> getQsYsbById(@Param("id") String id);
    List<Map> getShsj(Map<String, String> queryMap);
    String getSjdmByQxdm(@Param("qxdm") String qxdm);
    BaTdsyq getTdsyqByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaTdsyq getTdsyqByBdcdyhNew(Map<String, Object> param);
    BaYgdj getYgdjByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaYgdj getYgdjByBdcdyhNew(Map<String, Object> param);
    /**
     * Returns one String or null. The New variant adds rzjlTableName to the same two key
     * arguments.
     */
    String getYwbwidByBdcdyh(@Param("gxQxdm") String gxQxdm, @Param("gxBdcdyh") String gxBdcdyh);
    String getYwbwidByBdcdyhNew(@Param("gxQxdm") String gxQxdm, @Param("gxBdcdyh") String gxBdcdyh, @Param("rzjlTableName") String rzjlTableName);
    BaYydj getYydjByBdcdyh(@Param("gxBdcdyh") String gxBdcdyh, @Param("gxBdcqzh") String gxBdcqzh);
    BaYydj getYydjByBdcdyhNew(Map<String, Object> param);
    /**
     * getZbdztByFuzzyBdcqzh takes the same two arguments in the same order, so a caller can switch
     * between exact and fuzzy lookup without changing the call.
     */
    List<String> getZbdztByBdcqzhAndBdcdyh(@Param("bdcdyh") String bdcdyh, @Param("bdcqzh") String bdcqzh);
    List<String> getZbdztByFuzzyBdcqzh(@Param("bdcdyh") String bdcdyh, @Param("bdcqzh") String bdcqzh);
    void insertQxxzLs(@Param("list1") List<Map> list1);
    void insetList(Map flag);
    void insetQsWxzSj(Map map);
    void insetYzxYzxSj(Map map);
    /**
     * Takes a JgBdzdmmxsj object, so the XML statement reads its property values by name.
     */
    void saveBdzdmxsj(JgBdzdmmxsj jgBdzdmmxsj);
    List<Map> selectQxXzsbList();
    List<Map> selectQxxzList(Map flag);
    void updateByzWxzById(Map queryMap);
    void updateByzYxzById(Map queryMap);
    void updateQsWxzById(Map queryMap);
    void updateQsYxzById(Map queryMap);
    /**
     * ids is bound as a List and s as a single String, so the statement receives one value of s
     * alongside the whole id list.
     */
    void updateXzztByIds(@Param("ids") List<String> ids, @Param("s") String s);
}
