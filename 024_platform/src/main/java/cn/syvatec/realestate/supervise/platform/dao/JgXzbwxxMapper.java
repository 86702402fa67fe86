/*
 * Declares MyBatis statements around JgWxzbwxx records and their Ls and statistics counterparts.
 * They save, update and delete against caller-named tables, and look rows up by bdcdyh, ywh, bwid
 * and district code. Others read daily and cumulative comparison rows and return int counts per
 * district and date. Dates travel as strings, so each statement sees exactly the text its caller
 * formats.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.BaRzjl;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgDrzlcyxd;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgLjzlcyxd;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgLjzlcyxdGj;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgLsWxzbwxx;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgWxzbwxx;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjDrzlslbdDf;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjDrzlslbdSj;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjLjzlslbdDf;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjLjzlslbdSj;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BwXzbcServiceImpl, BwbyzbdXxController, BwrzldbServiceImpl, BwrzlxzTjQuartz, BwxzController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgXzbwxxMapper {
    /**
     * Both arguments are bound by name. SQL cannot bind an identifier, so tableName has to be
     * spliced into the statement text, and its value selects which table the delete reaches.
     */
    void deleteJgWxzbwxxByDate(@Param("tableName") String tableName, @Param("dateStr") String dateStr);
    List<String> getFdmAll();
    String getFdmByQxdm(@Param("qxdm") String qxdm);
    List<JgLsWxzbwxx> getLsJgWxzbwxxs(@Param("lsTableName") String lsTableName);
    String getSjcqztByDate(@Param("dateStr") String dateStr);
    void saveJgWxzbwxx(JgWxzbwxx jgWxzbwxx);
    void delWxzbwxxById(@Param("wxzTableName") String wxzTableName, @Param("id") String id);
    List<JgWxzbwxx> getWxzbwxxByBdcdyh(@Param("tableName") String tableName, @Param("bdcdyh") String bdcdyh, @Param("ywh") String ywh, @Param("djlx") String djlx, @Param("qllx") String qllx);
    List<JgWxzbwxx> getWxzbwxxByYwh(@Param("tableName") String tableName, @Param("bdcdyh") String bdcdyh, @Param("ywh") String ywh);
    /**
     * Takes a raw Map, so the caller sets the keys the statement reads, with no compile-time
     * check.
     */
    void saveJgYxzbwxx(Map map);
    /**
     * Neither copyJgDrzlcyxd nor delJgDrzlcyxd takes an argument. Their effect depends only on the
     * statement and the current table contents.
     */
    void copyJgDrzlcyxd();
    void delJgDrzlcyxd();
    void delJgLjzlcyxd(@Param("tableName") String tableName);
    void delLsWxzbwxx(@Param("tableName") String tableName);
    void delWxzbwxxByDateAndQhdm(@Param("tableName") String tableName, @Param("qxdm") String qxdm, @Param("accessDate") String accessDate, @Param("djlx") String djlx);
    List<BaRzjl> getBaRzjlByBdcdyhYwh(@Param("bdcdyh") String bdcdyh, @Param("tempYwh") String tempYwh);
    List<BaRzjl> getBaRzjlByRksj(@Param("dateStr") String dateStr);
    String getCyxdcqztByQhdmAndRq(@Param("qxdm") String qxdm, @Param("dateStr") String dateStr);
    List<Map> getFileNameByYwhBdcdyh(@Param("slsqYwh") String slsqYwh, @Param("bdcdyh") String bdcdyh, @Param("qllx") String qllx, @Param("djlx") String djlx);
    List<JgDrzlcyxd> getJgDrzlcyxdByCode(@Param("tableName") String tableName, @Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    List<JgLjzlcyxd> getJgLjzlcyxdByCode(@Param("tableName") String tableName, @Param("qhdm") String qhdm);
    List<JgLjzlcyxdGj> getJgLjzlcyxdGjByBwid(@Param("ywh") String ywh, @Param("bwid") String bwid);
    List<JgLjzlcyxdGj> getJgLjzlcyxdGjByYwh(@Param("ywh") String ywh, @Param("bdcdyh") String bdcdyh, @Param("bdcqzh") String bdcqzh);
    List<JgWxzbwxx> getJgWxzBxfbwxxs(@Param("tableName") String tableName);
    List<JgWxzbwxx> getJgWxzbwxxs(@Param("tableName") String tableName, @Param("dateStr") String dateStr);
    List<String> getJgWzbwYwhs(@Param("tableName") String tableName, @Param("dateStr") String dateStr);
    /**
     * Returns a primitive int. If the statement yields null, as SUM over no rows can, MyBatis
     * throws a BindingException instead of returning zero. getRkzlByCode and getSjjszlByCode have
     * the same return type.
     */
    int getJszlByCode(@Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    List<Map> getNmgQxdmAll();
    List<Map> getQxdmAll();
    /**
     * kssj and jssj are bound by name as plain strings, so the caller's format must match what the
     * statement compares them against.
     */
    List<Map> getRegisterDateInfoByDate(@Param("kssj") String kssj, @Param("jssj") String jssj);
    List<Map> getRegisterInfoByDate(@Param("kssj") String kssj, @Param("jssj") String jssj);
    int getRkzlByCode(@Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    int getSjjszlByCode(@Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    /**
     * Returns one object, or null when no row matches. The Sj variant takes the same qhdm and
     * dateStr names.
     */
    TjDrzlslbdDf getTjDrzlslbdDfByCode(@Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    TjDrzlslbdSj getTjDrzlslbdSjByCode(@Param("qhdm") String qhdm, @Param("dateStr") String dateStr);
    TjLjzlslbdDf getTjLjzlslbdDfByCode(@Param("qhdm") String qhdm, @Param("rq1") String rq1);
    /**
     * Takes no argument and returns a single String, which is null when the statement finds no
     * row.
     */
    String getTjLjzlslbdDfFristTime();
    TjLjzlslbdSj getTjLjzlslbdSjByCode(@Param("qhdm") String qhdm, @Param("rq2") String rq2);
    String getTjLjzlslbdSjFristTime();
    List<JgWxzbwxx> getWxzbwxxs(@Param("tableName") String tableName, @Param("dateStr") String dateStr);
    void saveJgLsWxzbwxx(JgLsWxzbwxx jgLsWxzbwxx);
    void saveLjzlcyxd(JgLjzlcyxd jgLjzlcyxd);
    /**
     * Takes the same four bound names as updateWxzBwXzztById below. Only the statement id differs,
     * so the call site picks which statement runs.
     */
    void updateBxfWxzBwXzztById(@Param("tableName") String tableName, @Param("id") String id, @Param("accessDate") String accessDate, @Param("djlx") String djlx);
    void updateJgXzbwxxXyxxms(@Param("tableName") String tableName, @Param("id") String id, @Param("rkXyxxms") String rkXyxxms);
    void updateSjbdztByDate(@Param("date") String date);
    void updateWxzBwXzztById(@Param("tableName") String tableName, @Param("id") String id, @Param("accessDate") String accessDate, @Param("djlx") String djlx);
    List<Map<String, Object>> getBwByzBdXxByPage(Map<String, String> param);
    List<JgWxzbwxx> getSjWxzbwxxByBwid(@Param("tableName") String tableName, @Param("bwid") String bwid);
    List<JgWxzbwxx> getSjWxzbwxxByYwhBdcdyh(@Param("tableName") String tableName, @Param("ywh") String ywh, @Param("bdcdyh") String bdcdyh, @Param("djlx") String djlx, @Param("qllx") String qllx);
}
