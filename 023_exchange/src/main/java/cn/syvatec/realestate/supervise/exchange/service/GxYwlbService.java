/*
 * Maintains ywlb, rczd, ywlbb and bzd records: add methods return boolean, update methods return a
 * String, deletes return nothing, and getRczdList takes a GxRcZd as its filter argument.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;

import java.util.List;
import java.util.Map;

public interface GxYwlbService {
    boolean addGxyw(GxYwlb record);

    /**
     * Returns untyped maps for one ywlbbs, unlike the entity-typed add and update methods.
     */
    List<Map<String,Object>> queryGxyw(String ywlbbs);

    String updateGxyw(GxYwlb gxYwlb);

    boolean addRczd(GxRcZd record);

    boolean addYwlbb(GxYwlbbRel record);

    boolean addBzd(GxBzdRel record);

    String updateRczd(GxRcZd record);

    String updateYwlbb(GxYwlbbRel record);

    String updateBzd(GxBzdRel record);

    void deleteYwlb(String ywlbbs);

    void deleteRczd(String rczdbs);

    void deleteCczd(String cczdbs);
    void deleteCcb(String cczdbs);

    List<GxRcZd> getRczdList(GxRcZd gxRcZd);
}
