/*
 * Declares MyBatis statements that read records by bm, lx and lxh and write them into fixed and
 * caller-named tables. It also covers batch inserts of map lists, lookups of rows and file names
 * by district code or certificate numbers, and status updates keyed by id or date. Most arguments
 * are bound by their @Param names, so the statement reads them by name while callers pass them in
 * declared order.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.JgQkbdjlLog;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzbyzXx;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzqsXx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BwXzbcServiceImpl, BwqkdbServiceImpl, BwxzController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgQkbdxzxxMapper {
    /**
     * A table name cannot be a JDBC bind parameter, so wxzTableName has to be placed into the SQL
     * text. Its value alone decides which table the delete reaches.
     */
    void delWxzBwxxById(@Param("wxzTableName") String wxzTableName, @Param("wxzId") String wxzId);
    List<JgWxzbyzXx> getByzxxByQslxAndQslxh(@Param("bm") String bm, @Param("lx") String lx, @Param("lxh") String lxh);
    List<JgWxzqsXx> getQsxxByQslxAndQslxh(@Param("bm") String bm, @Param("lx") String lx, @Param("lxh") String lxh);
    void insertYxzByzxx(JgWxzbyzXx jgWxzbyzXx);
    void insertYxzQsxx(JgWxzqsXx jgWxzqsXx);
    /**
     * Writes the whole list with one mapper call. Each map supplies one row's values under the
     * keys the statement reads for that element.
     */
    void batchInsertLsByzxx(@Param("tableName") String tableName, @Param("lsByzXxMaps") List<Map> lsByzXxMaps);
    void batchInsertLsDfQsxx(@Param("tableName") String tableName, @Param("lsDfQsXxMaps") List<Map> lsDfQsXxMaps);
    void batchInsertLsQsxx(@Param("tableName") String tableName, @Param("lsQsXxMaps") List<Map> lsQsXxMaps);
    void delLsWxzbwxx(@Param("qsxxTableName") String qsxxTableName);
    List<String> getAllQxdm();
    List<String> getAllSjdm();
    List<Map> getBdcdjzmhTableByzXxByQxdm(@Param("bdcdjzmhTableMapValue") String bdcdjzmhTableMapValue, @Param("bdcdjzmhTableMapKey") String bdcdjzmhTableMapKey, @Param("qhdm") String qhdm);
    List<Map> getBdcdjzmhTableQsXxByQxdm(@Param("bdcdjzmhTableMapKey") String bdcdjzmhTableMapKey, @Param("bdcdjzmhTableMapValue") String bdcdjzmhTableMapValue, @Param("qhdm") String qhdm);
    List<Map> getBdcdyhTableByzXxByQxdm(@Param("bdcdyhTableMapValue") String bdcdyhTableMapValue, @Param("bdcdyhTableMapKey") String bdcdyhTableMapKey, @Param("qhdm") String qhdm);
    List<Map> getBdcdyhTableQsXxByQxdm(@Param("bdcdyhTableMapKey") String bdcdyhTableMapKey, @Param("bdcdyhTableMapValue") String bdcdyhTableMapValue, @Param("qhdm") String qhdm);
    List<Map> getBdcqzhTableByzXxByQxdm(@Param("bdcqzhTableMapValue") String bdcqzhTableMapValue, @Param("bdcqzhTableMapKey") String bdcqzhTableMapKey, @Param("qhdm") String qhdm);
    List<Map> getBdcqzhTableQsXxByQxdm(@Param("bdcqzhTableMapKey") String bdcqzhTableMapKey, @Param("bdcqzhTableMapValue") String bdcqzhTableMapValue, @Param("qhdm") String qhdm);
    JgQkbdjlLog getBdztByXzqdmAndTableName(@Param("xzqdm") String xzqdm, @Param("tableName") String tableName, @Param("bdsj") String bdsj);
    /**
     * Takes no argument and returns the statement's single value as a String, or null when no row
     * comes back.
     */
    String getBwqksjdbLshSeq();
    String getFdmByQxdm(@Param("qxdm") String qxdm);
    List<String> getFileNamesByBdcdjzmh(@Param("bdcdjzmh") String bdcdjzmh, @Param("jrkbm") String jrkbm);
    List<String> getFileNamesByBdcdyh(@Param("bdcdyh") String bdcdyh);
    List<String> getFileNamesByBdcqzh(@Param("bdcqzh") String bdcqzh, @Param("jrkbm") String jrkbm);
    /**
     * Returns one row as a map, or null when none matches. The Nm variant takes the same two bound
     * names.
     */
    Map getMdbRkztByXzqdm(@Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    Map getMdbRkztByXzqdmNm(@Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    Map getSjcqztByDate();
    List<JgWxzqsXx> getWxzQsxxSjsj(@Param("qsxxTableName") String qsxxTableName);
    List<JgWxzbyzXx> getWxzYxzxxSjsj(@Param("byzxxTableName") String byzxxTableName);
    /**
     * Its only inputs are two table names, so any rows written must be selected inside the
     * statement rather than passed from Java. The DfQsxx and Qsxx variants share this shape.
     */
    void insertWxzByzxx(@Param("wxzTableName") String wxzTableName, @Param("lsTableName") String lsTableName);
    void insertWxzDfQsxx(@Param("wxzTableName") String wxzTableName, @Param("lsTableName") String lsTableName);
    void insertWxzQsxx(@Param("wxzTableName") String wxzTableName, @Param("lsTableName") String lsTableName);
    void updateJgMdbRzjlBdzt(@Param("success") String success, @Param("mdbRzjlId") String mdbRzjlId);
    void updateSjbdztByDate(@Param("id") String id);
}
