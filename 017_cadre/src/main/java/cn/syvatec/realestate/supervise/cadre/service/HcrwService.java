package cn.syvatec.realestate.supervise.cadre.service;

import cn.syvatec.realestate.supervise.cadre.model.GbCxRwKc;
import cn.syvatec.realestate.supervise.cadre.model.GbFkHzxx;

import java.util.List;
import java.util.Map;

/**
 * Methods are keyed either by zpch or by cxrwbh. The upload service looks up a zpch from a cxrwbh
 * and then a dypch from that zpch.
 */
public interface HcrwService {

    /**
     * 生成汇集任务，并反馈
     * @param xflxdm
     * @param qxxxxx key qxmc  qxdm
     * @param xfsj
     * @param dypch
     * @return
     */
    Map<String, String> hcrwJx(String xflxdm, Map<String, String> qxxxxx, String xfsj, String dypch, String wjgs);

    /**
     * Unlike hcrwJx, this takes zpch first and orders dypch and xfsj differently, so check
     * argument positions at call sites.
     */
    Map<String, String> hcrwJxUpdate(String zpch, Map<String, String> scwjzt, String dypch, String xfsj, String wjgs, String qxdm);

    List<GbCxRwKc> getGbCxrwByZpch(String zpch);

    List<Map<String, String>> getXfdqQkByBh(String cxrwbh);

    /**
     * 获取每家查询的信息
     *
     * @param cxrwbh
     * @return
     */
    List<GbFkHzxx> getGbCxxxByCxrwbh(String cxrwbh);

    /**
     * 根据汇集任务编号，检查是否可以汇总结果
     *
     * @param cxrwbh
     * @return
     */
    Map<String, String> checkCanSummary(String cxrwbh);

    /**
     * 查询任务结束修改任务状态
     *
     * @param cxrwbh
     */
    void changeHcrwZt(String cxrwbh);

    void backToQx(String cxrwbh);

    String getWfkduByZpch(String zpch);
}
