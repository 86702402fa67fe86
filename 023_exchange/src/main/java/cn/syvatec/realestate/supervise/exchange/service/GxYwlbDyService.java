/*
 * Groups read, insert and delete operations over the ywlb, jgywlb, jgccb, jgcczd, ywlbb and bzd
 * relations, mostly keyed by jgbs and ywlbbs; inserts and deletes return nothing.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgcczdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;

import java.util.List;
import java.util.Map;

public interface GxYwlbDyService {
    List<GxYwlb> getYwlbByCxJg(String jgbs);

    /**
     * Takes jgbs before ywlbbs, whereas GxJgYwlbRelService.getJgYwlbRelInfos takes ywlbbs first;
     * both are Strings, so a swapped call is not caught.
     */
    GxJgYwlbRel getJgywlb(String jgbs, String ywlbbs);

    void insertJgywlb(GxJgYwlbRel gxJgYwlbRel);

    void insertJgccb(GxJgccbRel gxJgccbRel);

    void insertJgcczd(GxJgcczdRel gxJgcczdRel);

    /**
     * Both deletes take a String-to-Object criteria map rather than typed keys.
     */
    void delJgcczd(Map<String, Object> map);

    void delJgccb(Map<String, Object> map);

    List<GxJgccbRel> getJgccbInfos(String jgbs, String ywlbbs);

    GxYwlbbRel getYwlbbInfos(String ywlbbs, String bmc);

    List<GxJgcczdRel> getJgcczdInfos(String zdbs, String jgbs, String ywlbbs);

    GxBzdRel getBzdInfo(String bdm, String jgbs);
}
